package com.alvenia.ielts.listening;

import static com.alvenia.ielts.Views.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.media.MediaBrowserServiceCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alvenia.ielts.R;
import com.alvenia.ielts.Wait;
import com.alvenia.ielts.bean.TreadingRecord;
import com.alvenia.ielts.bean.UserInfoBean;
import com.alvenia.ielts.service.MusicService;
import com.alvenia.ielts.ui.custom.FollowReadItem;
import com.alvenia.ielts.ui.dialog.AIVipOpenBottomDlg;
import com.alvenia.ielts.ui.page.AnswerParsingActivity;
import com.alvenia.ielts.ui.page.IntensiveListeningActivity;
import com.alvenia.ielts.ui.page.NewVIPActivity;
import com.alvenia.ielts.ui.page.ListenQuestionInfoActivity;
import com.alvenia.ielts.ui.page.MachineClassicsActivity;
import com.alvenia.ielts.ui.page.MainActivity;
import com.alvenia.ielts.ui.page.ModelDetailActivity;
import com.alvenia.ielts.utils.MyCacheUtil;
import com.alvenia.ielts.words.NewQuestionItemView;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPUtils;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.Backend;

/** Listening: machine questions, Cambridge papers, taking a part, its explanations, shadowing — from the question-bank tab. */
@RunWith(RobolectricTestRunner.class)
public class ListeningTest {
    private static final String PHONE = "13800000001";
    private Backend backend;
    private Context context;

    @Before
    public void startServer() {
        backend = Backend.start();
        System.setProperty("ielts.baseUrl", backend.url());
        context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("umeng", Context.MODE_PRIVATE).edit().putString("uminit", "1").commit();
        MyCacheUtil.INSTANCE.setToken(backend.login(PHONE));
        String id = String.valueOf(backend.user(PHONE).userId);
        SPUtils.getInstance().put("userId", id);
        MyCacheUtil.INSTANCE.setUserInfo(new UserInfoBean(id, "", "", false, 0, ""));
        // the phone's part: binding MusicService hands the app the service's own binder
        MusicService service = Robolectric.buildService(MusicService.class).create().get();
        shadowOf((Application) context).setComponentNameAndServiceForBindService(new ComponentName(context, MusicService.class),
                service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
    }

    @After
    public void stopServer() {
        backend.stop();
        System.clearProperty("ielts.baseUrl");
    }

    private static TextView text(Activity a, String text) {
        for (TextView t : find(a.getWindow().getDecorView(), TextView.class)) {
            if (t.getText().toString().equals(text)) return t;
        }
        return null;
    }

    private static boolean shows(Activity a, String text) {
        for (TextView t : find(a.getWindow().getDecorView(), TextView.class)) {
            if (t.getText().toString().contains(text)) return true;
        }
        return false;
    }

    /** Taps the list item (the recycler's child) that holds the text. */
    private static void tapItem(Activity a, String text) {
        View v = text(a, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }

    private static Intent next(Activity a, Class<?> screen) {
        Intent[] found = new Intent[1];
        Wait.until(screen.getSimpleName(), () -> {
            Intent i = shadowOf(a).getNextStartedActivity();
            if (i != null && screen.getName().equals(i.getComponent().getClassName())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    private MainActivity questionBank() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.<RadioButton>findViewById(R.id.tabQuestionbank).performClick();
        return main;
    }

    /** Question bank → 听力机经 → the part downloaded and opened: the intent the app starts. */
    private Intent openMachinePart(String part) {
        MainActivity main = questionBank();
        main.findViewById(R.id.rl_tl_jj).performClick();
        Intent intent = next(main, MachineClassicsActivity.class);
        assertEquals(4, intent.getIntExtra("typeMachineClassics", 0));
        MachineClassicsActivity list = Robolectric.buildActivity(MachineClassicsActivity.class, intent).setup().get();
        Wait.until("the machine parts", () -> text(list, part) != null);
        File mp3 = new File(PathUtils.getInternalAppFilesPath() + "/question/4/JJ/2025年1月/" + part.substring(part.indexOf("Part")) + ".mp3");
        mp3.delete();
        tapItem(list, part);
        Wait.until("the audio download", () -> mp3.length() > 0);
        assertEquals((byte) 0xFF, readHead(mp3)[0]); // an MPEG frame, not a JSON answer
        tapItem(list, part);
        return next(list, ListenQuestionInfoActivity.class);
    }

    private static byte[] readHead(File f) {
        try (java.io.FileInputStream in = new java.io.FileInputStream(f)) {
            return in.readNBytes(2);
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static void pick(Activity a, String option) {
        for (NewQuestionItemView v : find(a.getWindow().getDecorView(), NewQuestionItemView.class)) {
            if (v.getQuestion().getText().toString().equals(option)) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no option " + option);
    }

    /** Takes the first machine part: one right, one wrong answer, submitted. */
    private Intent submitMachinePart() {
        ListenQuestionInfoActivity test = Robolectric.buildActivity(ListenQuestionInfoActivity.class,
                openMachinePart("2025年1月 Part 2")).setup().get();
        Wait.until("the questions", () -> shows(test, "The museum's new wing opens in"));
        pick(test, "March");
        pick(test, "half price");
        test.findViewById(R.id.ll_commit).performClick();
        return next(test, AnswerParsingActivity.class);
    }

    @Test
    public void machineQuestionsListTheRecentPartsAndDownloadTheAudioFirst() {
        Intent intent = openMachinePart("2025年1月 Part 3");
        assertEquals("Part 3", intent.<com.alvenia.ielts.bean.ChildrenBean>getParcelableExtra("mChildrenBean").getPart());
    }

    @Test
    public void cambridgePapersListByBook() {
        MainActivity main = questionBank();
        main.findViewById(R.id.ll_sx).performClick();
        Intent intent = next(main, ModelDetailActivity.class);
        ModelDetailActivity books = Robolectric.buildActivity(ModelDetailActivity.class, intent).setup().get();
        Wait.until("the first book's parts", () -> shows(books, "Test 1 Part 4"));
        assertTrue(shows(books, "剑雅18"));
        assertFalse(shows(books, "2025年1月")); // machine parts are not Cambridge papers
    }

    @Test
    public void submittingAPartRecordsItMarkedAgainstTheKey() {
        Intent parsing = submitMachinePart();
        TreadingRecord record = parsing.getParcelableExtra("mTreadingRecord");
        assertEquals(1, record.getCorrectNumber());
        assertEquals(2, record.getTotal());
        assertEquals(6 + 2, backend.user(PHONE).answers.size()); // seeded six, then this part's two
    }

    @Test
    public void explanationsShowTheResultAndEachQuestionsAnalysis() {
        AnswerParsingActivity parsing = Robolectric.buildActivity(AnswerParsingActivity.class, submitMachinePart()).setup().get();
        assertEquals("1", parsing.<TextView>findViewById(R.id.tvanswerNum).getText().toString());
        assertEquals("/2", parsing.<TextView>findViewById(R.id.tvtotal).getText().toString());
        Wait.until("the analysis", () -> shows(parsing, "Visitors under 12 pay"));
    }

    @Test
    @Config(qualifiers = "xxhdpi") // a phone's density: the player's half-dp line is at least a pixel
    public void shadowingScoresAreForMembersANonMemberWithoutFreeTriesSeesThePaywall() throws Exception {
        MyCacheUtil.INSTANCE.setToken(backend.login("13900000003")); // a new account, not a member
        HttpURLConnection spend = (HttpURLConnection) new URL(backend.url() + "spoken/findMembers?subject=5&type=2").openConnection();
        spend.setRequestProperty("Authorization", MyCacheUtil.INSTANCE.getToken());
        assertTrue(new String(spend.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"data\":0")); // its one free try, used
        ListenQuestionInfoActivity test = Robolectric.buildActivity(ListenQuestionInfoActivity.class,
                openMachinePart("2025年1月 Part 2")).setup().get();
        TabLayout tabs = test.findViewById(R.id.myTopTablayout);
        tabs.getTabAt(1).view.performClick();
        test.findViewById(R.id.ll_commit).performClick(); // 精听学习
        IntensiveListeningActivity shadow = Robolectric.buildActivity(IntensiveListeningActivity.class,
                next(test, IntensiveListeningActivity.class)).setup().get();
        Wait.until("the transcript", () -> shows(shadow, "Our new wing opens in March."));
        shadow.getView().getTab().getTabAt(1).view.performClick(); // 跟读
        Wait.until("the sentences to read after", () -> !find(shadow.getWindow().getDecorView(), FollowReadItem.class).isEmpty());
        find(shadow.getWindow().getDecorView(), FollowReadItem.class).get(0).getRecord().performClick();
        Wait.until("the paywall", () -> !find(shadow.getWindow().getDecorView(), AIVipOpenBottomDlg.class).isEmpty());
        View paywall = find(shadow.getWindow().getDecorView(), AIVipOpenBottomDlg.class).get(0);
        assertEquals("剩余：0 次", paywall.<TextView>findViewById(R.id.tv_vip).getText().toString());
        paywall.findViewById(R.id.ll_open_vip).performClick();
        next(shadow, NewVIPActivity.class);
    }
}
