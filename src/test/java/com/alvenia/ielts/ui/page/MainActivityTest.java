/*
 * Drives MainActivity under Robolectric and checks what a user meets at startup and on the home
 * screen: the consent dialog, the update prompt, the ad popup, the home lists, the tabs and an
 * expired sign-in. Each test sets its preconditions through the inherited backend, context and
 * signIn helpers or the cached state in MyCacheUtil, then builds a fresh activity with launch().
 * Screens fill in after asynchronous work, so results are polled with Wait.until rather than
 * checked at once. Dialogs are read from ShadowDialog or searched in the decor view as TcBottomDlg
 * views, and started activities come from the activity's shadow.
 */
package com.alvenia.ielts.ui.page;

import static com.alvenia.ielts.Views.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvenia.ielts.AppTest;
import com.alvenia.ielts.R;
import com.alvenia.ielts.Views;
import com.alvenia.ielts.Wait;
import com.alvenia.ielts.ui.dialog.AdvertisingDialog;
import com.alvenia.ielts.ui.dialog.PrivacyDialog;
import com.alvenia.ielts.ui.dialog.TcBottomDlg;
import com.alvenia.ielts.utils.MyCacheUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The start: MainActivity against the backend stand-in, as a user sees and taps it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {
    /**
     * setup() runs the activity through create, start and resume and makes it visible, so startup
     * dialogs and data loads have begun before a test polls.
     */
    private MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void firstRunAsksForConsentAndAgreeingStoresIt() {
        // commit() writes synchronously, so the activity reads an empty preferences file when it
        // starts.
        context.getSharedPreferences("umeng", Context.MODE_PRIVATE).edit().clear().commit(); // a first run
        launch();
        Wait.until("the privacy dialog", () -> ShadowDialog.getLatestDialog() instanceof PrivacyDialog);
        PrivacyDialog dialog = (PrivacyDialog) ShadowDialog.getLatestDialog();
        Views.assertOnPhone(dialog);
        dialog.getView().getAgreeButton().performClick(); // the box is not ticked yet: nothing happens
        assertTrue(dialog.isShowing());
        // Tapping the icon ticks the box, so the next agree press closes the dialog and stores "1"
        // under uminit.
        dialog.getView().getIcon().performClick();
        dialog.getView().getAgreeButton().performClick();
        assertFalse(dialog.isShowing());
        assertEquals("1", context.getSharedPreferences("umeng", Context.MODE_PRIVATE).getString("uminit", ""));

        // The reset clears the shadow's dialog record, so getLatestDialog can only report a dialog
        // from the second launch.
        ShadowDialog.reset();
        launch(); // consent given: the start goes on to the ad popup without asking again
        Wait.until("the ad popup", () -> ShadowDialog.getLatestDialog() instanceof AdvertisingDialog);
    }

    @Test
    public void newerForcedVersionAsksToUpdateAndLeavingQuits() {
        // true marks the version as forced: the prompt then offers the exit text, and its lTxt
        // button finishes the activity.
        backend.setLatestVersion("1.6.0", true);
        MainActivity activity = launch();
        Wait.until("the update dialog", () -> !find(activity.getWindow().getDecorView(), TcBottomDlg.class).isEmpty());
        View dialog = find(activity.getWindow().getDecorView(), TcBottomDlg.class).get(0);
        assertTrue(shows(dialog, "V1.6.0"));
        assertTrue(shows(dialog, "退出App"));
        Views.assertOnPhone(dialog);
        dialog.findViewById(R.id.lTxt).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recommendedVersionIsOfferedOnce() {
        // With false, the same lTxt button only dismisses the prompt and the activity stays open.
        backend.setLatestVersion("1.6.0", false);
        MainActivity activity = launch();
        Wait.until("the update dialog", () -> !find(activity.getWindow().getDecorView(), TcBottomDlg.class).isEmpty());
        View dialog = find(activity.getWindow().getDecorView(), TcBottomDlg.class).get(0);
        Views.assertOnPhone(dialog);
        dialog.findViewById(R.id.lTxt).performClick();
        assertFalse(activity.isFinishing());

        // The dismissal persists across launches, so this start goes straight to the ad popup and
        // no TcBottomDlg appears in its tree.
        MainActivity again = launch();
        Wait.until("the ad popup", () -> ShadowDialog.getLatestDialog() instanceof AdvertisingDialog);
        assertTrue(find(again.getWindow().getDecorView(), TcBottomDlg.class).isEmpty());
    }

    @Test
    public void adPopupOpensItsPageAndCountsTheClick() {
        MainActivity activity = launch();
        // isShowing is also required, so the click below lands on a dialog that is actually on
        // screen.
        Wait.until("the ad popup", () -> ShadowDialog.getLatestDialog() instanceof AdvertisingDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AdvertisingDialog ad = (AdvertisingDialog) ShadowDialog.getLatestDialog();
        Views.assertOnPhone(ad);
        ad.getView().performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseWebActivity.class.getName(), next.getComponent().getClassName());
        // -1 is the fallback when the intent has no id; the backend click count is then looked up
        // under that value.
        int id = next.getIntExtra("id", -1);
        // The click is reported asynchronously, so the count is polled rather than read once.
        Wait.until("the click count", () -> backend.bannerClicks(id, 1) == 1);
        assertEquals(1, MyCacheUtil.INSTANCE.getDialogIndex());
    }

    @Test
    public void homeShowsTheServersBannersAndCourses() {
        MainActivity activity = launch();
        RecyclerView banners = activity.findViewById(R.id.rvBanner);
        RecyclerView courses = activity.findViewById(R.id.rv_course);
        // The wait needs more than one banner and at least one course before the exact counts are
        // asserted.
        Wait.until("the home data", () -> banners.getAdapter().getItemCount() > 1 && courses.getAdapter().getItemCount() > 0);
        assertEquals(4, banners.getAdapter().getItemCount()); // the fifth banner is offline
        // Worked example: seven courses paired two per row give ceil(7 / 2) = 4 items.
        assertEquals(4, courses.getAdapter().getItemCount()); // seven courses, two to an item
        TextView exam = activity.findViewById(R.id.exam_time);
        assertEquals("请填写你的考试时间", exam.getText().toString());
        Views.assertOnPhone(activity);
    }

    @Test
    public void materialsZoneOpensFromHome() {
        signIn("13800000001");
        MainActivity activity = launch();
        activity.findViewById(R.id.llAllDesigndata).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(AllStudyDataActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric only records the started intent, so it is replayed into a new
        // AllStudyDataActivity to see the materials load.
        AllStudyDataActivity zone = Robolectric.buildActivity(AllStudyDataActivity.class, next).setup().get();
        Wait.until("the materials", () -> shows(zone.getWindow().getDecorView(), "听力场景词汇手册"));
        Views.assertOnPhone(zone);
    }

    @Test
    public void questionBankTabShowsTheModules() {
        MainActivity activity = launch();
        // The check searches only the vpMain pager, where the tab's page is shown.
        activity.<android.widget.RadioButton>findViewById(R.id.tabQuestionbank).performClick();
        Wait.until("the question bank", () -> shows(activity.findViewById(R.id.vpMain), "更新12题"));
        Views.assertOnPhone(activity);
    }

    @Test
    public void mineTabShowsTheSignedInUser() {
        signIn("13800000001");
        MainActivity activity = launch();
        mineTab(activity);
        // The expected name is read from the backend's user record, so the test follows whatever
        // nickname that record holds.
        String name = backend.user("13800000001").nickName;
        Wait.until("the user's name", () -> shows(activity.findViewById(R.id.vpMain), name));
    }

    @Test
    public void expiredSignInIsClearedAndLoginOpens() {
        signIn("13800000001");
        MyCacheUtil.INSTANCE.setToken("expired"); // a token the server doesn't know answers 401
        MainActivity activity = launch();
        activity.<android.widget.RadioButton>findViewById(R.id.tabMe).performClick();
        Wait.until("the sign-in to be cleared", () -> !MyCacheUtil.INSTANCE.alreadyLogin());
        Intent next;
        // Started intents are drained in order until LoginActivity's appears; if none matches, the
        // loop ends on null and the assertion fails.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null
                && !LoginActivity.class.getName().equals(next.getComponent().getClassName())) { }
        assertNotNull("LoginActivity opened", next);
    }
}
