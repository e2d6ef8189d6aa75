/*
 * Drives the Mine tab and the home screen's floating button under Robolectric, then checks the
 * screens they open and what reaches the backend the tests run against. Each test builds
 * MainActivity and clicks a control. It then builds the next activity by hand from the intent
 * MainActivity started and asserts on that activity's views, on toasts, or on backend records such
 * as tokens, users and feedback. Confirmation dialogs are answered through their confirm button,
 * and asynchronous outcomes are awaited with Wait.until rather than asserted at once.
 */
package com.alvenia.ielts.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.alvenia.ielts.AppTest;
import com.alvenia.ielts.R;
import com.alvenia.ielts.Views;
import com.alvenia.ielts.Wait;
import com.alvenia.ielts.ui.page.MainActivity;
import com.alvenia.ielts.ui.view.MineFragmentViewNew;
import com.alvenia.ielts.utils.MyCacheUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Account;
import com.alvenia.ielts.ui.dialog.BaseDialog;
import com.alvenia.ielts.ui.page.AllZhiNanActivity;
import com.alvenia.ielts.ui.page.FullWebViewActivity;
import com.alvenia.ielts.ui.page.MyHelpActivity;
import com.alvenia.ielts.ui.page.RegisterMaterialsActivity;
import com.alvenia.ielts.ui.page.SettingActivity;
import com.google.android.material.tabs.TabLayout;

/** What the Mine tab and Home's floating button open: poster, settings, feedback, sharing and rating, guides. */
@RunWith(RobolectricTestRunner.class)
public class MineTest extends AppTest {
    /** A real PNG in the app's cache, as a picker would hand it over (ImageView decodes it). */
    private File picture(String name, int width, int height) throws IOException {
        File f = new File(context.getCacheDir(), name);
        // The pixels do not matter; only a decodable PNG of the given size in the cache directory
        // is needed, and it is written with the desktop JVM's ImageIO that Robolectric tests run
        // on.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", f);
        return f;
    }

    /**
     * Presses confirm on the most recent dialog after Views.assertOnPhone has checked it; the cast
     * means that dialog must be a BaseDialog, or the test fails with a ClassCastException.
     */
    private static void confirm() {
        Views.assertOnPhone(ShadowDialog.getLatestDialog());
        ((BaseDialog) ShadowDialog.getLatestDialog()).getView().getConfirm().performClick();
    }

    /**
     * Under Robolectric the click only records a started intent, so SettingActivity is built by
     * hand from the intent MainActivity started and set up to its resumed state.
     */
    private SettingActivity settings(MainActivity main) {
        mineTab(main).getSetting().performClick();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, started(main, SettingActivity.class)).setup().get();
        Views.assertOnPhone(settings);
        return settings;
    }

    @Test
    public void homeFloatingButtonOpensTheMaterialsPoster() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ivContentImg).performClick();
        RegisterMaterialsActivity poster = Robolectric.buildActivity(RegisterMaterialsActivity.class, started(main, RegisterMaterialsActivity.class)).setup().get();
        // The poster counts as ready once its timer text has the form of two-digit hours, minutes
        // and seconds, such as 00:59:59, and its chat list has an adapter.
        Wait.until("the poster", () -> poster.getView().getTimeText().getText().toString().matches("\\d\\d:\\d\\d:\\d\\d")
                && poster.getView().getImage().chat1.getAdapter() != null);
        Views.assertOnPhone(poster);
    }

    @Test
    public void settingsClearTheCacheAndSignOut() throws IOException {
        signIn("13800000001");
        // The token is read up front so the backend can be asked about this same token after
        // sign-out.
        String token = MyCacheUtil.INSTANCE.getToken();
        // A 300x200 file in the cache directory gives cache clearing something to delete.
        File junk = picture("junk.png", 300, 200);
        SettingActivity settings = settings(Robolectric.buildActivity(MainActivity.class).setup().get());
        settings.getView().getClearCache().performClick();
        confirm();
        assertFalse(junk.exists());
        // After clearing, the settings screen must show a cache size of 0B.
        assertNotNull(text(settings.getView(), "0B"));

        settings.getView().getSignOut().performClick();
        confirm();
        // Sign-out finishes the settings screen, and only after that are the backend token and the
        // local login state checked.
        Wait.until("the sign-out", settings::isFinishing);
        assertFalse(backend.hasToken(token));
        assertFalse(MyCacheUtil.INSTANCE.alreadyLogin());
    }

    @Test
    public void deletingTheAccountRemovesItOnTheServer() {
        signIn("13800000001");
        String token = MyCacheUtil.INSTANCE.getToken();
        SettingActivity settings = settings(Robolectric.buildActivity(MainActivity.class).setup().get());
        settings.getView().getDestroyUser().performClick();
        confirm();
        // Deletion happens asynchronously, so the wait polls the backend until the phone number
        // has no user; after that, the old token must be gone and the cached user info must carry
        // no id.
        Wait.until("the deletion", () -> backend.user("13800000001") == null);
        assertFalse(backend.hasToken(token));
        assertEquals("", MyCacheUtil.INSTANCE.getUserInfo().getUserId());
    }

    @Test
    public void feedbackIsSentWithAScreenshot() throws IOException {
        signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        mineTab(main).getHelp().performClick();
        MyHelpActivity help = Robolectric.buildActivity(MyHelpActivity.class, started(main, MyHelpActivity.class)).setup().get();
        help.findViewById(R.id.ivAddImg).performClick();
        Intent pick = shadowOf(help).getNextStartedActivityForResult().intent;
        // The add-image tap starts a picker for a result; the test answers that same intent with
        // RESULT_OK and a file Uri to a 1080x1920 PNG, as a gallery would.
        shadowOf(help).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("shot.png", 1080, 1920))));
        help.<EditText>findViewById(R.id.ed_repcontent).setText("听力音频播放到一半会停");
        Views.assertOnPhone(help);
        help.findViewById(R.id.btok).performClick();
        Wait.until("the feedback", help::isFinishing);
        Account.Feedback sent = Account.of(backend).feedback().get(0);
        assertEquals("听力音频播放到一半会停", sent.text());
        // The upload is stored under the name help_image.jpg, not under the picked file's name
        // shot.png.
        assertEquals(List.of("help_image.jpg"), sent.files());
        assertEquals(Integer.valueOf(backend.user("13800000001").userId), sent.userId());
        // Both userId and jx carry the signed-in user's id, the first as an Integer and the second
        // as a String.
        assertEquals(String.valueOf(backend.user("13800000001").userId), sent.jx());
    }

    @Test
    public void shareRateAndOnlineSchool() {
        // With the store's version equal to this one the app also opens the store's page, but resolving it needs
        // Guava's jre flavour in Robolectric, and the build has the android one: keep the store a version behind.
        backend.setLatestVersion("1.5.0", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineFragmentViewNew mine = mineTab(main);
        mine.getShareToFriend().performClick();
        // No app for sharing is installed in the Robolectric environment, so the share tap ends in
        // the install notice toast.
        Wait.until("the WeChat notice", () -> toasted("请首先安装微信!"));
        mine.getEncourage().performClick();
        Wait.until("the rating notice", () -> toasted("觉得好用的话，请去应用市场给个评价！"));
        mine.getMyClass().performClick();
        // The online school opens in FullWebViewActivity, with its address passed as the url
        // extra.
        assertEquals("http://school.example/#/", started(main, FullWebViewActivity.class).getStringExtra("url"));
    }

    @Test
    public void examGuidesShowEachModule() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        mineTab(main).getKaoshizhinan().performClick();
        AllZhiNanActivity guides = Robolectric.buildActivity(AllZhiNanActivity.class, started(main, AllZhiNanActivity.class)).setup().get();
        TabLayout tabs = guides.findViewById(R.id.subtitleTablayout);
        // Four module tabs are expected, and only the first tab's label is checked by its text.
        assertEquals(4, tabs.getTabCount());
        assertEquals("口语", tabs.getTabAt(0).getText().toString());
        Views.assertOnPhone(guides);
    }

    /**
     * With the backend's default version, the tap ends in the install notice on the mini-program
     * path; once the store reports 1.5.0 with no forced update, the same tap must start the guides
     * screen, which started(...) asserts.
     */
    @Test
    public void studyGroupOpensTheMiniProgramOnlyWhenTheStoreHasThisVersion() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineFragmentViewNew mine = mineTab(main);
        mine.getIeltsExam().performClick();
        Wait.until("the WeChat notice", () -> toasted("请首先安装微信!"));
        backend.setLatestVersion("1.5.0", false); // under review: the store still has an older version
        mine.getIeltsExam().performClick();
        started(main, AllZhiNanActivity.class);
    }
}
