/*
 * Drives the listening features reached from the question-bank tab and the home screen under
 * Robolectric, with each test signed in and the app's MusicService bound within the same process.
 * Helpers chain the screens: openMachinePart downloads a part's audio and opens it,
 * submitMachinePart answers and submits it, and openIntensiveTopic opens a topic from the home
 * list. The tests then check marking, explanations, collections, the paywall a non-member meets
 * and the word-by-word scoring of a member's read-after recording. Backend state is read either
 * from the backend object or from the app's own HTTP endpoints using the cached token, and Speech
 * feeds the recorder a synthetic voice.
 */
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
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.media.MediaBrowserServiceCompat;

import com.alvenia.ielts.AppTest;
import com.alvenia.ielts.R;
import com.alvenia.ielts.Views;
import com.alvenia.ielts.Wait;
import com.alvenia.ielts.bean.TreadingRecord;
import com.alvenia.ielts.service.MusicService;
import com.alvenia.ielts.ui.adpater.AdapterItemView;
import com.alvenia.ielts.ui.custom.FollowReadItem;
import com.alvenia.ielts.ui.custom.PlayerUi;
import com.alvenia.ielts.ui.view.IntensiveListItemView;
import com.alvenia.ielts.ui.dialog.AIVipOpenBottomDlg;
import com.alvenia.ielts.ui.dialog.BottomSheetContentSettingDlg;
import com.alvenia.ielts.ui.dialog.BottomSheetSettingDlg;
import com.alvenia.ielts.ui.dialog.BottomSheetSwitchModeDlg;
import com.alvenia.ielts.ui.page.AnswerParsingActivity;
import com.alvenia.ielts.ui.page.IntensiveListeningActivity;
import com.alvenia.ielts.ui.page.JingTingInfoActivity;
import com.alvenia.ielts.ui.page.JtCollectionActivity;
import com.alvenia.ielts.ui.page.ListenerCollectionActivity;
import com.alvenia.ielts.ui.page.MyCollectionActivity;
import com.alvenia.ielts.ui.page.NewIntensiveListeningInsideListActivity;
import com.alvenia.ielts.ui.page.NewIntensiveListeningListActivity;
import com.alvenia.ielts.ui.page.TestMainActivity;
import com.alvenia.ielts.ui.page.NewVIPActivity;
import com.alvenia.ielts.ui.page.ListenQuestionInfoActivity;
import com.alvenia.ielts.ui.page.MachineClassicsActivity;
import com.alvenia.ielts.ui.page.MainActivity;
import com.alvenia.ielts.ui.page.ModelDetailActivity;
import com.alvenia.ielts.utils.MyCacheUtil;
import com.blankj.utilcode.util.PathUtils;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.net.HttpURLConnection;
import java.time.Duration;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;

/** Listening: machine questions, Cambridge papers, taking a part, its explanations, shadowing — from the question-bank tab. */
@RunWith(RobolectricTestRunner.class)
public class ListeningTest extends AppTest {
    /**
     * The account signed in before each test, whose stored answers the marking test counts.
     */
    private static final String PHONE = "13800000001";
    /**
     * Runs before each test, so every test starts signed in as PHONE with MusicService ready to
     * answer bindService.
     */
    @Before
    public void signedInWithTheMusicService() {
        signIn(PHONE);
        // the phone's part: binding MusicService hands the app the service's own binder
        MusicService service = Robolectric.buildService(MusicService.class).create().get();
        shadowOf((Application) context).setComponentNameAndServiceForBindService(new ComponentName(context, MusicService.class),
                service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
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
        Intent intent = started(main, MachineClassicsActivity.class);
        // The machine-question list is opened with type 4, the same number that names the audio
        // folder below.
        assertEquals(4, intent.getIntExtra("typeMachineClassics", 0));
        MachineClassicsActivity list = Robolectric.buildActivity(MachineClassicsActivity.class, intent).setup().get();
        Wait.until("the machine parts", () -> exactly(list, part) != null);
        Views.assertOnPhone(list);
        // The audio is stored under the app's files directory as question/4/0/<month
        // folder>/<part>.mp3; for a part titled "<month> Part 2", the substring from Part gives
        // Part 2.mp3.
        File mp3 = new File(PathUtils.getInternalAppFilesPath() + "/question/4/0/2025年1月/" + part.substring(part.indexOf("Part")) + ".mp3");
        // Deleting any earlier copy means the wait below sees a download made by this test.
        mp3.delete();
        tapItem(list, part);
        Wait.until("the audio download", () -> mp3.length() > 0);
        assertEquals((byte) 0xFF, readHead(mp3)[0]); // an MPEG frame, not a JSON answer
        // With the audio on disk, a second tap on the same item opens the questions; started
        // checks that the screen is ListenQuestionInfoActivity.
        tapItem(list, part);
        return started(list, ListenQuestionInfoActivity.class);
    }

    /**
     * readNBytes returns fewer bytes when the file is shorter, and only the first byte is checked.
     */
    private static byte[] readHead(File f) {
        try (java.io.FileInputStream in = new java.io.FileInputStream(f)) {
            return in.readNBytes(2);
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Takes the first machine part: one right, one wrong answer, submitted. */
    private Intent submitMachinePart() {
        ListenQuestionInfoActivity test = Robolectric.buildActivity(ListenQuestionInfoActivity.class,
                openMachinePart("2025年1月 Part 2")).setup().get();
        Wait.until("the questions", () -> shows(test, "The museum's new wing opens in"));
        // shows only finds the text in the view tree; getGlobalVisibleRect also requires some of
        // it to lie within the visible screen area.
        assertTrue("the questions on screen", text(test.getWindow().getDecorView(), "The museum's new wing opens in").getGlobalVisibleRect(new Rect()));
        Views.assertOnPhone(test);
        // Marking against the key must give 1 correct out of 2, which the later tests assert.
        pick(test, "March");
        pick(test, "half price");
        test.findViewById(R.id.ll_commit).performClick();
        return started(test, AnswerParsingActivity.class);
    }

    @Test
    public void machineQuestionsListTheRecentPartsAndDownloadTheAudioFirst() {
        Intent intent = openMachinePart("2025年1月 Part 3");
        // The chosen part reaches the questions screen as a parcelable ChildrenBean under
        // mChildrenBean.
        assertEquals("Part 3", intent.<com.alvenia.ielts.bean.ChildrenBean>getParcelableExtra("mChildrenBean").getPart());
    }

    @Test
    public void cambridgePapersListByBook() {
        MainActivity main = questionBank();
        main.findViewById(R.id.ll_sx).performClick();
        Intent intent = started(main, ModelDetailActivity.class);
        ModelDetailActivity books = Robolectric.buildActivity(ModelDetailActivity.class, intent).setup().get();
        // The list and the header both load asynchronously; the header shows answered over total
        // questions in the bank, 4 of 760 here.
        Wait.until("the first book's parts", () -> shows(books, "Test 1 Part 4"));
        Wait.until("the header: answered of the bank", () -> shows(books, "4/760 已作答"));
        Views.assertOnPhone(books);
        assertTrue(shows(books, "剑雅18"));
        assertFalse(shows(books, "2025年1月")); // machine parts are not Cambridge papers
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's screen, 1080x1920
    public void submittingAPartRecordsItMarkedAgainstTheKey() {
        Intent parsing = submitMachinePart();
        TreadingRecord record = parsing.getParcelableExtra("mTreadingRecord");
        // The record passed to the explanations screen carries the marking: 1 right out of 2.
        assertEquals(1, record.getCorrectNumber());
        assertEquals(2, record.getTotal());
        assertEquals(6 + 2, backend.user(PHONE).answers.size()); // seeded six, then this part's two
    }

    @Test
    public void explanationsShowTheResultAndEachQuestionsAnalysis() {
        AnswerParsingActivity parsing = Robolectric.buildActivity(AnswerParsingActivity.class, submitMachinePart()).setup().get();
        // The header splits the score into the correct count and a slash with the total, matching
        // the record from submitMachinePart.
        assertEquals("1", parsing.<TextView>findViewById(R.id.tvanswerNum).getText().toString());
        assertEquals("/2", parsing.<TextView>findViewById(R.id.tvtotal).getText().toString());
        Wait.until("the analysis", () -> shows(parsing, "Visitors under 12 pay"));
        Views.assertOnPhone(parsing);
        // Tab 1 switches the explanations to the transcript, which is loaded before it can be
        // shown.
        parsing.<TabLayout>findViewById(R.id.aParsTablayout).getTabAt(1).view.performClick(); // 原文
        Wait.until("the transcript", () -> shows(parsing, "Our new wing opens in March."));
        Views.assertOnPhone(parsing);
    }

    @Test
    @Config(qualifiers = "xxhdpi") // a phone's density: the player's half-dp line is at least a pixel
    public void shadowingScoresAreForMembersANonMemberWithoutFreeTriesSeesThePaywall() throws Exception {
        MyCacheUtil.INSTANCE.setToken(backend.login("13900000003")); // a new account, not a member
        // The request goes straight to the backend with the new account's token, as the app would
        // send it, before any screen opens.
        HttpURLConnection spend = (HttpURLConnection) new URL(backend.url() + "spoken/findMembers?subject=5&type=2").openConnection();
        spend.setRequestProperty("Authorization", MyCacheUtil.INSTANCE.getToken());
        assertTrue(new String(spend.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"data\":0")); // its one free try, used
        // The screens below run under the replaced token, so they act for the non-member rather
        // than for PHONE.
        ListenQuestionInfoActivity test = Robolectric.buildActivity(ListenQuestionInfoActivity.class,
                openMachinePart("2025年1月 Part 2")).setup().get();
        TabLayout tabs = test.findViewById(R.id.myTopTablayout);
        tabs.getTabAt(1).view.performClick();
        // With the second top tab selected, ll_commit starts intensive listening instead of
        // submitting.
        test.findViewById(R.id.ll_commit).performClick(); // 精听学习
        IntensiveListeningActivity shadow = next(test, IntensiveListeningActivity.class);
        Wait.until("the transcript", () -> shows(shadow, "Our new wing opens in March."));
        Views.assertOnPhone(shadow);
        shadow.getView().getTab().getTabAt(1).view.performClick(); // 跟读
        Wait.until("the sentences to read after", () -> !find(shadow.getWindow().getDecorView(), FollowReadItem.class).isEmpty());
        find(shadow.getWindow().getDecorView(), FollowReadItem.class).get(0).getRecord().performClick();
        // The paywall is an AIVipOpenBottomDlg view inside the activity's window, so it is looked
        // for in the decor view rather than through ShadowDialog.
        Wait.until("the paywall", () -> !find(shadow.getWindow().getDecorView(), AIVipOpenBottomDlg.class).isEmpty());
        View paywall = find(shadow.getWindow().getDecorView(), AIVipOpenBottomDlg.class).get(0);
        // The remaining-tries label must show zero, in line with the endpoint's reply above.
        assertEquals("剩余：0 次", paywall.<TextView>findViewById(R.id.tv_vip).getText().toString());
        Views.assertOnPhone(paywall);
        paywall.findViewById(R.id.ll_open_vip).performClick();
        // The open button must start the membership screen.
        started(shadow, NewVIPActivity.class);
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void aPartCollectedInIntensiveListeningIsInTheCollectionsHubUntilTakenBack() {
        ListenQuestionInfoActivity test = Robolectric.buildActivity(ListenQuestionInfoActivity.class,
                openMachinePart("2025年1月 Part 2")).setup().get();
        test.<TabLayout>findViewById(R.id.myTopTablayout).getTabAt(1).view.performClick();
        test.findViewById(R.id.ll_commit).performClick(); // 精听学习
        IntensiveListeningActivity listen = next(test, IntensiveListeningActivity.class);
        Wait.until("the transcript", () -> shows(listen, "Our new wing opens in March."));
        // Collecting from intensive listening must show in the hub as one listening item;
        // collectionsShow(1, ...) expects that count and label and returns the hub screen.
        listen.getView().getCollectIcon().performClick();
        MyCollectionActivity hub = collectionsShow(1, "听力收藏 1题");
        tapItem(hub, "听力收藏");
        ListenerCollectionActivity parts = next(hub, ListenerCollectionActivity.class);
        Wait.until("the collected part", () -> shows(parts, "Part 2"));
        Views.assertOnPhone(parts);
        // The second tap is made only once getCanClick reports the screen ready; it takes the part
        // back, and collectionsShow(0) then expects a count of zero.
        Wait.until("the screen ready for another tap", () -> listen.getCanClick());
        listen.getView().getCollectIcon().performClick();
        collectionsShow(0);
    }

    /** Home → 精听跟读 → the topic's cover tapped: the screen it opens. */
    private Intent openIntensiveTopic(String topic) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_jingting).performClick();
        NewIntensiveListeningListActivity topics = next(main, NewIntensiveListeningListActivity.class);
        // A one-element array lets the polling lambda pass out the cover it found, because a
        // lambda can only capture effectively final locals; on each poll the last matching title
        // wins.
        AdapterItemView[] cover = new AdapterItemView[1];
        Wait.until("the topics", () -> {
            for (AdapterItemView v : find(topics.getWindow().getDecorView(), AdapterItemView.class)) {
                if (v.getTitle().getText().toString().equals(topic)) cover[0] = v;
            }
            return cover[0] != null;
        });
        Views.assertOnPhone(topics);
        // The cover image takes the tap, not the whole item.
        cover[0].getImage().performClick();
        Intent i = shadowOf(topics).getNextStartedActivity();
        // Different topics open different screens, so each caller builds whichever activity the
        // returned intent names.
        assertNotNull(i);
        return i;
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void intensiveListeningFromHomeListsATopicsSubtitlesAndTheirSentences() {
        NewIntensiveListeningInsideListActivity inside = Robolectric.buildActivity(NewIntensiveListeningInsideListActivity.class,
                openIntensiveTopic("TED 科学与自然")).setup().get();
        Wait.until("the subtitles", () -> exactly(inside, "Why we sleep") != null);
        // The topic header shows progress as studied over total subtitles, 0 of 2 here, followed
        // by its practice count.
        assertTrue(shows(inside, "学习进度 0/2"));
        assertTrue(shows(inside, "86人已练习"));
        Views.assertOnPhone(inside);
        tapItem(inside, "How trees talk to each other");
        IntensiveListeningActivity listen = next(inside, IntensiveListeningActivity.class);
        Wait.until("the sentences", () -> shows(listen, "They share water and sugar through fungal networks."));
        assertTrue(shows(listen, "Trees in a forest are connected underground."));
        // The player's buttons open bottom sheets that live in the activity's view tree; popup
        // waits for each one before the layout check runs on it.
        PlayerUi player = listen.getView().getController();
        player.getSwitchMode().performClick();
        Views.assertOnPhone(popup(listen, BottomSheetSwitchModeDlg.class));
        player.getSetting().performClick();
        Views.assertOnPhone(popup(listen, BottomSheetSettingDlg.class));
        listen.getView().getFloatCircle().performClick(); // the subtitles' languages
        Views.assertOnPhone(popup(listen, BottomSheetContentSettingDlg.class));
    }

    private static View popup(Activity screen, Class<? extends View> type) {
        // Returns the first view of the given type in the window, failing through the wait when
        // none appears.
        Wait.until("the pop-up", () -> !find(screen.getWindow().getDecorView(), type).isEmpty());
        return find(screen.getWindow().getDecorView(), type).get(0);
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void collectingASubtitleMarksItInTheTopicsListAndASecondTapTakesItBack() {
        // The controller is kept so the list can later be paused and resumed, as when returning to
        // it.
        ActivityController<NewIntensiveListeningInsideListActivity> list = Robolectric.buildActivity(
                NewIntensiveListeningInsideListActivity.class, openIntensiveTopic("TED 科学与自然")).setup();
        NewIntensiveListeningInsideListActivity inside = list.get();
        Wait.until("the subtitles", () -> exactly(inside, "Why we sleep") != null);
        tapItem(inside, "Why we sleep");
        IntensiveListeningActivity listen = next(inside, IntensiveListeningActivity.class);
        Wait.until("the sentences", () -> shows(listen, "Sleep is the best medicine we have."));
        listen.getView().getCollectIcon().performClick();
        // details reads a subtitle's record from the app's endpoint; 6102 is the id this test
        // treats as the collected subtitle, whose isCollect must turn 1.
        Wait.until("collected", () -> details(6102).contains("\"isCollect\":1"));
        MyCollectionActivity hub = collectionsShow(1, "精听收藏 1题");
        tapItem(hub, "精听收藏");
        JtCollectionActivity subtitles = next(hub, JtCollectionActivity.class);
        Wait.until("the collected subtitle", () -> shows(subtitles, "Why we sleep"));
        Views.assertOnPhone(subtitles);
        list.pause().resume(); // back on the topic's list
        // The row titled with the subtitle must now show its collect mark; returning false keeps
        // the wait going while that row is not yet bound.
        Wait.until("the collected mark", () -> {
            for (IntensiveListItemView v : find(inside.getWindow().getDecorView(), IntensiveListItemView.class)) {
                if (v.getTitle().getText().toString().equals("Why we sleep")) return v.getCollect().getVisibility() == View.VISIBLE;
            }
            return false;
        });
        Wait.until("the screen ready for another tap", () -> listen.getCanClick());
        listen.getView().getCollectIcon().performClick();
        // The second tap must set isCollect back to 0 on the backend.
        Wait.until("taken back", () -> details(6102).contains("\"isCollect\":0"));
    }

    /** The microphone: a voice for the first half second and again from 1 s to 1.5 s, silence between and after. */
    private static final class Speech implements ShadowAudioRecord.AudioRecordSource {
        /**
         * Counts samples across calls, so the voiced and silent stretches carry on from one read
         * to the next.
         */
        long sample;

        @Override
        public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
            // Writes 16-bit samples as byte pairs, low byte first; the i + 1 bound keeps each pair
            // inside the requested range, so an odd last byte is left unwritten.
            for (int i = offset; i + 1 < offset + size; i += 2, sample++) {
                // At 16 samples per millisecond the rate is 16000 a second: sample 8000 falls at
                // 500 ms, the first silent one, and sample 16000 at 1000 ms starts the second
                // voiced stretch.
                long ms = sample / 16;
                boolean voiced = ms < 500 || ms >= 1000 && ms < 1500;
                // The voice is a 220 Hz sine wave at amplitude 8000, within the 16-bit limit of
                // 32767; silence is written as exact zeros.
                short v = voiced ? (short) (8000 * Math.sin(2 * Math.PI * 220 * sample / 16000.0)) : 0;
                data[i] = (byte) v;
                data[i + 1] = (byte) (v >> 8);
            }
            // Always reports the whole requested size as read.
            return size;
        }
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void aMembersShadowingIsScoredWordByWordAndSaved() {
        // The record permission and this source are set before the screen opens, so recording uses
        // them from the start.
        shadowOf((Application) context).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        ShadowAudioRecord.setSource(new Speech());
        JingTingInfoActivity sets = Robolectric.buildActivity(JingTingInfoActivity.class, openIntensiveTopic("官方套题 Official")).setup().get();
        Wait.until("the official sets", () -> exactly(sets, "1.Booking a sports centre") != null);
        Views.assertOnPhone(sets);
        tapItem(sets, "1.Booking a sports centre");
        IntensiveListeningActivity shadow = next(sets, IntensiveListeningActivity.class);
        Wait.until("the transcript", () -> shows(shadow, "I'd like to join the sports centre, please."));
        shadow.getView().getTab().getTabAt(1).view.performClick(); // 跟读
        Wait.until("the sentences to read after", () -> !find(shadow.getWindow().getDecorView(), FollowReadItem.class).isEmpty());
        find(shadow.getWindow().getDecorView(), FollowReadItem.class).get(0).getRecord().performClick(); // a member: recording starts
        Wait.until("the recording", () -> "正在测评".equals(find(shadow.getWindow().getDecorView(), FollowReadItem.class).get(0)
                .getStartText().getText().toString()));
        // Waiting more than 1.8 s of wall-clock time gives the recording room to run past the
        // source's second voiced stretch, which ends at 1.5 s.
        long start = System.currentTimeMillis();
        Wait.until("1.8 s of reading", () -> System.currentTimeMillis() - start > 1800);
        find(shadow.getWindow().getDecorView(), FollowReadItem.class).get(0).getRecord().performClick(); // stop: scored
        // The score text starts at 0, and the wait ends once scoring has replaced it.
        Wait.until("the score", () -> !"0".equals(find(shadow.getWindow().getDecorView(), FollowReadItem.class).get(0).getScoreText().getText().toString()));
        FollowReadItem item = find(shadow.getWindow().getDecorView(), FollowReadItem.class).get(0);
        int score = Integer.parseInt(item.getScoreText().getText().toString());
        assertTrue(score > 0 && score < 100); // the silent middle costs the words read there
        ForegroundColorSpan[] words = ((Spanned) item.getEnText().getText()).getSpans(0, item.getEnText().length(), ForegroundColorSpan.class);
        assertEquals(8, words.length); // each word coloured by its own score
        // At least two distinct colours shows that the words were not all scored alike.
        assertTrue(java.util.Arrays.stream(words).map(ForegroundColorSpan::getForegroundColor).distinct().count() > 1);
        // The trailing comma rules out a prefix match: a score of 5 cannot pass on "score":57.
        Wait.until("the score saved", () -> details(7101).contains("\"score\":" + score + ","));
    }

    /**
     * Queries the listens detail endpoint with the app's current token and returns the raw JSON
     * body; an IOException is rethrown unchecked so the call can sit inside Wait.until conditions.
     */
    private String details(int subtitle) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + "app/listens/getListensDetails?id=" + subtitle).openConnection();
            c.setRequestProperty("Authorization", MyCacheUtil.INSTANCE.getToken());
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void testScreenPlaysItsVideo() {
        // TestMainActivity is started without an intent, and its PlayerView must already hold a
        // player.
        TestMainActivity test = Robolectric.buildActivity(TestMainActivity.class).setup().get();
        Player player = test.<PlayerView>findViewById(R.id.player_view).getPlayer();
        assertNotNull(player);
        assertEquals("android.resource://com.alvenia.ielts/" + R.raw.man_no,
                player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(player.getPlayWhenReady());
        // Each poll also idles the main looper for 20 ms so the player's main-thread work moves
        // on; ENDED is accepted as well as READY, since the clip may finish before a poll sees
        // READY.
        Wait.until("the video ready", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // the player's clock runs on
            return player.getPlaybackState() == Player.STATE_READY || player.getPlaybackState() == Player.STATE_ENDED;
        });
        Views.assertOnPhone(test);
    }
}
