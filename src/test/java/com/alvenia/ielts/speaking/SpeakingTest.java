/*
 * Each test signs in a member or a newcomer, wraps the running backend in a Speaking helper used
 * to seed and inspect speaking data, then drives the real activities by clicks and checks both the
 * screens and the server's state. Views are found by their visible text (shown, item, tapItem),
 * topic titles are read from BaseQuickAdapter data (titles), and Compose text is reached through
 * its semantics tree (composeNode, tap). The main looper is advanced either one task at a time
 * (spin) or in 20 ms steps of the phone's clock (frames). Tests that set the websocket or media
 * URL properties, or fake the microphone, have them cleared in stopSpeaking.
 */
package com.alvenia.ielts.speaking;

import static com.alvenia.ielts.Views.assertOnPhone;
import static com.alvenia.ielts.Views.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BasePopupView;

import com.alvenia.ielts.AppTest;
import com.alvenia.ielts.R;
import com.alvenia.ielts.Wait;
import com.alvenia.ielts.bean.OriginalSection;
import com.alvenia.ielts.bean.SpokenListBean;
import com.alvenia.ielts.ui.dialog.NoteBottomSheetDialog;
import com.alvenia.ielts.ui.page.AIMainActivity;
import com.alvenia.ielts.ui.page.AIpartInfoActivity;
import com.alvenia.ielts.ui.page.AISpokenActivity;
import com.alvenia.ielts.ui.page.AiPingGuActivity;
import com.alvenia.ielts.ui.page.AiSpokenRecordActivity;
import com.alvenia.ielts.ui.page.ChaPartActivity;
import com.alvenia.ielts.ui.page.ClockCampActivity;
import com.alvenia.ielts.ui.page.DakaQuestionActivity;
import com.alvenia.ielts.ui.page.MainActivity;
import com.alvenia.ielts.ui.page.MyCollectionActivity;
import com.alvenia.ielts.ui.page.NoteActivity;
import com.alvenia.ielts.ui.page.OralFullRecordActivity;
import com.alvenia.ielts.ui.page.OralQuestionInfoActivity;
import com.alvenia.ielts.ui.page.OralModelDetailActivityNew;
import com.alvenia.ielts.ui.page.OralQuestionInfoActivityNew;
import com.alvenia.ielts.ui.page.PersonDakaInfoActivity;
import com.alvenia.ielts.ui.page.PingGuBaoGaoActivity;
import com.alvenia.ielts.ui.page.SpokenCollectListActivity;
import com.alvenia.ielts.ui.page.SpokenSeasonActivity;
import com.alvenia.ielts.ui.view.MineFragmentViewNew;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import server.Speaking;

/** The speaking jobs, from MainActivity through the screens a user taps, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SpeakingTest extends AppTest {
    /**
     * MEMBER is the account whose tests expect member features. NEWCOMER is the one that sees the
     * free-try quota and the paywall.
     */
    private static final String MEMBER = "13800000001";
    private static final String NEWCOMER = "13900000077";
    private Speaking speaking;

    @Before
    public void speakingArea() {
        // Wraps the backend that AppTest started, so the helper reads and seeds the same server
        // the app calls.
        speaking = Speaking.of(backend);
    }

    @After
    public void stopSpeaking() {
        // Clearing the fake microphone keeps a source set in one test from feeding the next.
        ShadowAudioRecord.clearSource();
        System.clearProperty("ielts.wsUrl");
        System.clearProperty("ielts.mediaUrl");
    }

    private static TextView shown(View root, String text) {
        for (TextView t : find(root, TextView.class)) {
            // Only a visible view counts, matched by contains rather than equality, so hidden
            // copies in other tabs are skipped. The first match in find's order wins.
            if (t.getText().toString().contains(text) && t.isShown()) return t;
        }
        return null;
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The pop-up that holds the view. */
    private static View popup(View v) {
        while (!(v instanceof BasePopupView)) v = (View) v.getParent();
        // Without an enclosing popup, the walk passes the window's root view and the cast throws a
        // ClassCastException.
        return v;
    }

    /** The list item showing the text, clicked as a tap on it (the bank's header, which names today's check-in
     *  topic, is not an item that taps). */
    private static void tapItem(View root, String title) {
        // Lists fill asynchronously, so the test waits first and then looks the row up again to
        // click the current view.
        Wait.until(title, () -> item(root, title) != null);
        item(root, title).performClick();
    }

    private static View item(View root, String title) {
        for (TextView t : find(root, TextView.class)) {
            if (!t.getText().toString().contains(title) || !t.isShown()) continue;
            // Climbs from the text up to the view whose parent is the RecyclerView, which is the
            // row itself.
            View v = t;
            while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
            // A text outside any RecyclerView climbs to the root and is skipped. So is a row that
            // takes no clicks.
            if (v.getParent() instanceof RecyclerView && v.isClickable()) return v;
        }
        return null;
    }

    /** Question bank tab, 口语机经. */
    private OralModelDetailActivityNew openBank() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.<RadioButton>findViewById(R.id.tabQuestionbank).performClick();
        // The tab's content inflates after the click, so the test waits before looking up the
        // entry.
        Wait.until("the question bank", () -> main.findViewById(R.id.rl_ky_jj) != null);
        main.findViewById(R.id.rl_ky_jj).performClick();
        return next(main, OralModelDetailActivityNew.class);
    }

    private OralQuestionInfoActivityNew openQuestion(String topic) {
        OralModelDetailActivityNew bank = openBank();
        tapItem(root(bank), topic);
        OralQuestionInfoActivityNew q = next(bank, OralQuestionInfoActivityNew.class);
        // The questions arrive from the server after launch; an empty list means they are not
        // loaded yet.
        Wait.until("the questions", () -> !q.getMSpokenQuestionInfoBeans().isEmpty());
        return q;
    }

    @Test
    public void speakingBankListsTheTopicsOfPart1AndPart23() {
        signIn(MEMBER);
        OralModelDetailActivityNew bank = openBank();
        // containsAll checks presence only, not order or extra topics.
        Wait.until("Part 1 topics", () -> titles(bank).containsAll(List.of("Hometown", "Music", "Work or studies")));
        assertTrue(shown(root(bank), "Daily life") != null); // the theme tabs come from the bank
        assertOnPhone(bank);
        bank.findViewById(R.id.ll_part2).performClick();
        Wait.until("Part 2&3 topics", () -> titles(bank).contains("Describe a person who helped you"));
        // Hometown's absence shows that the Part 2&3 topics replaced the Part 1 list rather than
        // being added to it.
        assertFalse(titles(bank).contains("Hometown"));
    }

    @Test
    public void searchFindsTopicsByTitle() {
        signIn(MEMBER);
        OralModelDetailActivityNew bank = openBank();
        // The search icon is used only after the bank has shown its topics.
        Wait.until("the themes", () -> shown(root(bank), "Hometown") != null);
        bank.findViewById(R.id.iv_cha).performClick();
        ChaPartActivity search = next(bank, ChaPartActivity.class);
        // The search runs on the text change alone, with no submit action, and mus is expected to
        // match exactly one topic.
        search.<EditText>findViewById(R.id.ed_search).setText("mus");
        RecyclerView result = search.findViewById(R.id.rv_result);
        Wait.until("the results", () -> result.getAdapter().getItemCount() == 1);
        assertOnPhone(search);
        search.<EditText>findViewById(R.id.ed_search).setText("zzz");
        // A query with no match shows the no-data view instead of rows.
        Wait.until("no results", () -> search.findViewById(R.id.tv_no_data).isShown());
    }

    @Test
    public void currentSeasonBankShowsNewAndKeptTopics() {
        signIn(MEMBER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_spoken_season).performClick();
        SpokenSeasonActivity season = next(main, SpokenSeasonActivity.class);
        Wait.until("the new topics", () -> titles(season).contains("Hometown")
                && titles(season).contains("Describe a person who helped you"));
        Wait.until("the kept topics", () -> titles(season).contains("Music"));
        assertEquals(4, titles(season).size()); // two new, two kept; the must-know one is in neither
        assertOnPhone(season);
        tapItem(root(season), "Hometown");
        OralQuestionInfoActivity q = next(season, OralQuestionInfoActivity.class);
        Wait.until("the question", () -> shown(root(q), "Where is your hometown?") != null);
        RecyclerView others = q.findViewById(R.id.rv_goodrecording);
        // A view holder at position 0 means the list has bound at least one row.
        Wait.until("others' answers", () -> others.findViewHolderForAdapterPosition(0) != null);
        assertOnPhone(q);
    }

    /** Titles of the topics the screen's lists hold. */
    private static List<String> titles(Activity screen) {
        List<String> out = new ArrayList<>();
        for (RecyclerView rv : find(root(screen), RecyclerView.class)) {
            if (!(rv.getAdapter() instanceof BaseQuickAdapter)) continue;
            // Items in sectioned lists are wrapped in OriginalSection and unwrapped with getBean.
            // Any other item type, such as a section header, adds nothing.
            for (Object o : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
                if (o instanceof OriginalSection) o = ((OriginalSection) o).getBean();
                if (o instanceof SpokenListBean) out.add(((SpokenListBean) o).getTitle());
            }
        }
        return out;
    }

    @Test
    public void studyingAQuestionShowsItAndANonMemberSeesTheFreeTriesLeft() {
        signIn(NEWCOMER);
        OralQuestionInfoActivityNew q = openQuestion("Hometown");
        Wait.until("the question", () -> shown(root(q), "Where is your hometown?") != null);
        // The newcomer's overlay starts at 2 free tries left.
        Wait.until("the quota overlay", () -> shown(root(q), "剩余：2 次") != null);
        q.findViewById(R.id.ll_free).performClick(); // use a free try
        // The test waits for the count of 2 to disappear rather than for any particular new count.
        Wait.until("one try spent", () -> shown(root(q), "剩余：2 次") == null);
        RecyclerView others = q.findViewById(R.id.rv_goodrecording);
        Wait.until("others' answers", () -> others.findViewHolderForAdapterPosition(0) != null);
        assertOnPhone(q);
        others.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llLike).performClick();
        // The like is confirmed on the server through the helper, not on the screen.
        Wait.until("the like", () -> speaking.likes(9001) == 1);
    }

    /** Like Wait.until, one task at a time: while recording, the timer and animations keep the looper busy. */
    private static void spin(String what, java.util.function.BooleanSupplier condition) {
        android.os.Looper main = android.os.Looper.getMainLooper();
        // Deadline of 15 seconds, checked before each step.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            // Runs a single task when one is queued and otherwise sleeps 10 ms. Waiting for the
            // looper to go idle would never end while the recording timer keeps posting tasks.
            if (!shadowOf(main).isIdle()) shadowOf(main).runOneTask();
            else try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    @Test
    public void recordedAnswerIsUploadedSavedAndListedBack() throws Exception {
        signIn(MEMBER);
        // Granted up front so that no permission prompt interrupts the recording.
        shadowOf((android.app.Application) context).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        OralQuestionInfoActivityNew q = openQuestion("Hometown");
        q.findViewById(R.id.ivRecord).performClick();
        // Robolectric's recorder writes nothing: the microphone's bytes land where the app asked
        java.nio.file.Files.write(java.nio.file.Paths.get(q.getMRecorderUtil().getFilePath()), new byte[]{1, 2, 3, 4});
        // The four bytes written to the recorder's file are what the upload carries; the stored
        // length of 4 below checks that.
        q.findViewById(R.id.ll_save_audio).performClick();
        // The result popup appears only after more main-looper tasks, which the recording's timers
        // keep coming, so spin is used.
        spin("the result popup", () -> q.findViewById(R.id.tv_save_audio) != null);
        assertOnPhone(popup(q.findViewById(R.id.tv_save_audio)));
        q.findViewById(R.id.tv_save_audio).performClick();
        // Waits until the server holds exactly one answer of the member's for that question.
        spin("the answer saved", () -> speaking.answersOf(MEMBER, 1011).size() == 1);
        // The answer is stored under this key, and stored(key) returns its bytes.
        String key = speaking.answersOf(MEMBER, 1011).get(0);
        assertEquals(4, speaking.stored(key).length);
        RecyclerView mine = q.findViewById(R.id.rv_my_answer);
        spin("my answer listed", () -> mine.findViewHolderForAdapterPosition(0) != null);
        assertOnPhone(q);
        // replayed from the store it was uploaded to (the avatar's too): the phone's player knows only that address
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(System.getProperty("ielts.storageUrl") + key), new ShadowMediaPlayer.MediaInfo(4000, 0));
        // The media info registered above gives 4000 ms for the storage URL plus key. A SeekBar
        // max of 4000 therefore shows the player prepared exactly that address.
        View item = mine.findViewHolderForAdapterPosition(0).itemView;
        item.findViewById(R.id.ivAudio).performClick();
        spin("the answer prepared", () -> item.<android.widget.SeekBar>findViewById(R.id.sbPlay).getMax() == 4000);
    }

    @Test
    public void noteIsSavedAndListedInMine() {
        signIn(MEMBER);
        OralQuestionInfoActivityNew q = openQuestion("Hometown");
        q.findViewById(R.id.iv_bianji).performClick();
        // The dialog shows after its data loads, so the test waits on the type of the latest
        // dialog.
        Wait.until("the note dialog", () -> ShadowDialog.getLatestDialog() instanceof NoteBottomSheetDialog);
        NoteBottomSheetDialog note = (NoteBottomSheetDialog) ShadowDialog.getLatestDialog();
        assertOnPhone(note);
        note.getView().getInput().setText("coastal city, seafood");
        // Dismissing the dialog is what saves the note; no save button is clicked.
        note.dismiss();
        Wait.until("the note saved", () -> "coastal city, seafood".equals(speaking.note(MEMBER, 101)));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.<RadioButton>findViewById(R.id.tabMe).performClick();
        // The Mine tab's view is looked up only once it exists after the tab click.
        Wait.until("the mine tab", () -> !find(root(main), MineFragmentViewNew.class).isEmpty());
        find(root(main), MineFragmentViewNew.class).get(0).getKouyuNote().performClick();
        NoteActivity notes = next(main, NoteActivity.class);
        Wait.until("the note listed", () -> shown(root(notes), "coastal city, seafood") != null);
        assertOnPhone(notes);

        // The same dialog object is shown again. The test reuses note and waits until it is
        // showing with the saved text filled in.
        q.findViewById(R.id.iv_bianji).performClick(); // the note again, deleted from its dialog
        Wait.until("the note shown", () -> note.isShowing() && note.getView().getInput().getText().length() > 0);
        note.getView().getDelete().performClick();
        android.app.Dialog sure = ShadowDialog.getLatestDialog();
        assertOnPhone(sure);
        // The delete only goes through after the confirmation dialog's shapeTvZc button is
        // clicked.
        sure.findViewById(R.id.shapeTvZc).performClick();
        Wait.until("the note deleted", () -> speaking.note(MEMBER, 101) == null);
        // After the delete the dialog's input is left empty.
        assertEquals("", note.getView().getInput().getText().toString());
        find(root(main), MineFragmentViewNew.class).get(0).getKouyuNote().performClick();
        NoteActivity after = next(main, NoteActivity.class);
        // The list's LiveData becoming non-null marks the load as finished, because the expected
        // list has no row to wait for.
        Wait.until("the list", () -> after.getMViewModel().getNoteList().getValue() != null);
        assertTrue(shown(root(after), "coastal city, seafood") == null);
    }

    @Test
    public void collectingAQuestionTogglesAndListsItsTopic() {
        signIn(MEMBER);
        OralQuestionInfoActivityNew q = openQuestion("Hometown");
        q.findViewById(R.id.iv_collect).performClick();
        // The first click collects the question; the server's state is checked through the helper.
        Wait.until("collected", () -> speaking.collected(MEMBER, 1011));
        Wait.until("the flag shown", () -> q.getMSpokenQuestionInfoBeans().get(0).isCollect());
        q.findViewById(R.id.iv_collect).performClick();
        Wait.until("un-collected", () -> !speaking.collected(MEMBER, 1011));
        collectionsShow(0);
        // Collects it again without waiting; the later wait for both questions covers this.
        q.findViewById(R.id.iv_collect).performClick();
        OralModelDetailActivityNew bank = openBank(); // and a Part 2&3 question
        bank.findViewById(R.id.ll_part2).performClick();
        tapItem(root(bank), "Describe a person who helped you");
        OralQuestionInfoActivityNew part2 = next(bank, OralQuestionInfoActivityNew.class);
        Wait.until("its questions", () -> !part2.getMSpokenQuestionInfoBeans().isEmpty());
        assertOnPhone(part2);
        part2.findViewById(R.id.iv_collect).performClick();
        Wait.until("both collected", () -> speaking.collected(MEMBER, 1011) && speaking.collected(MEMBER, 2011));

        MyCollectionActivity hub = collectionsShow(2, "口语收藏 2题"); // its 口语 tab opens the list
        tapItem(root(hub), "口语收藏");
        SpokenCollectListActivity list = next(hub, SpokenCollectListActivity.class);
        // equals against List.of also checks order: the Part 1 topic first, then the Part 2&3 one.
        Wait.until("both topics", () -> titles(list).equals(List.of("Hometown", "Describe a person who helped you")));
        assertOnPhone(list);
        tapItem(root(list), "Hometown");
        OralQuestionInfoActivityNew opened = next(list, OralQuestionInfoActivityNew.class);
        // The question opened from the collection list arrives already marked as collected.
        Wait.until("the collected question", () -> !opened.getMSpokenQuestionInfoBeans().isEmpty() && opened.getMSpokenQuestionInfoBeans().get(0).isCollect());
    }

    /** Speaking bank, 口语模考: the exam record is created and its two topics' questions loaded first. */
    private AIpartInfoActivity openMockExam() {
        OralModelDetailActivityNew bank = openBank();
        Wait.until("the topics", () -> titles(bank).contains("Hometown"));
        bank.findViewById(R.id.kymk).performClick();
        // A started activity marks the end of the loading, and next then takes that intent.
        Wait.until("the exam screen", () -> shadowOf(bank).peekNextStartedActivity() != null);
        return next(bank, AIpartInfoActivity.class);
    }

    @Test
    public void aiMockExamStartsForAMember() {
        signIn(MEMBER);
        AIpartInfoActivity info = openMockExam();
        Wait.until("the start button", () -> shown(root(info), "开始练习") != null);
        assertOnPhone(info);
        info.findViewById(R.id.ll_open_vip).performClick();
        Wait.until("the exam", () -> shadowOf(info).peekNextStartedActivity() != null);
        Intent exam = shadowOf(info).getNextStartedActivity();
        assertEquals(AISpokenActivity.class.getName(), exam.getComponent().getClassName());
        // The exam screen receives the created record as a parcelable extra.
        assertNotNull(exam.getParcelableExtra("mCreateAiSpokenRecordResp"));
    }

    private static void nodes(SemanticsNode node, List<SemanticsNode> out) {
        // Collects the tree depth-first, each parent before its children.
        out.add(node);
        for (SemanticsNode child : node.getChildren()) nodes(child, out);
    }

    /** The Compose node that shows exactly the text, or null. */
    private static SemanticsNode composeNode(Activity activity, String text) {
        return composeNode(activity, text::equals);
    }

    /** The first Compose node whose text passes the test, or null. */
    private static SemanticsNode composeNode(Activity activity, java.util.function.Predicate<String> shows) {
        for (View view : find(root(activity), View.class)) {
            if (!(view instanceof ViewRootForTest)) continue;
            List<SemanticsNode> all = new ArrayList<>();
            // The unmerged tree is used so that each text node keeps its own text instead of
            // having it merged into a clickable ancestor.
            nodes(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), all);
            for (SemanticsNode n : all) {
                SemanticsConfiguration config = n.getConfig();
                if (!config.contains(SemanticsProperties.INSTANCE.getText())) continue;
                StringBuilder s = new StringBuilder();
                // The text property holds a list of AnnotatedString parts, which are joined before
                // the test.
                for (AnnotatedString a : config.get(SemanticsProperties.INSTANCE.getText())) s.append(a.getText());
                if (shows.test(s.toString())) return n;
            }
        }
        return null;
    }

    /** Taps the Compose text: the nearest node that handles clicks. */
    private static void tap(Activity activity, String text) {
        tap(composeNode(activity, text), text);
    }

    private static void tap(SemanticsNode node, String text) {
        assertNotNull(text, node);
        while (!node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) node = node.getParent();
        // Invokes the click action directly, without any touch events.
        node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
    }

    /** Runs frames (20 ms of the phone's clock each) until the condition holds: Compose draws and counts down on them. */
    private static void frames(String what, java.util.function.BooleanSupplier condition) {
        Wait.until(what, () -> {
            // Each poll moves the paused main looper's clock 20 ms and runs the tasks due by then,
            // so the phone's time advances as Wait.until polls.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** The microphone hears a steady voice (a 200 Hz tone), at the pace of real time. */
    private static void speakIntoTheMicrophone() {
        // Replaces Robolectric's silent source, so each read of the AudioRecord returns a tone.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            // The sample counter survives across reads so that the sine wave continues without a
            // jump.
            long sample;

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    // Reads are paced: for example 3200 bytes sleep 100 ms, which is 1600 samples
                    // at 16 kHz.
                    Thread.sleep(size / 32); // 16 kHz, 16 bit: 32 bytes a millisecond
                } catch (InterruptedException e) {
                    // An interrupted read returns 0 bytes.
                    return 0;
                }
                // Fills two bytes per sample; the i + 1 bound leaves a trailing odd byte
                // untouched.
                for (int i = offset; i + 1 < offset + size; i += 2, sample++) {
                    // Amplitude 8000 out of 32767. At sample 20, 200 * 20 / 16000 = 0.25 of a
                    // cycle, so sin gives 1 and the value is 8000.
                    short v = (short) (8000 * Math.sin(2 * Math.PI * 200 * sample / 16000));
                    // Low byte first, then the high byte: little-endian 16-bit PCM.
                    data[i] = (byte) v;
                    data[i + 1] = (byte) (v >> 8);
                }
                return size;
            }
        });
    }

    @Test
    public void aiMockExamIsAnsweredScoredAndReported() {
        signIn(MEMBER);
        // The websocket address is set before the exam opens.
        System.setProperty("ielts.wsUrl", speaking.wsUrl());
        shadowOf((android.app.Application) context).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS).mkdirs();
        // The fake microphone is installed before the exam, so recording reads the tone from its
        // first read.
        speakIntoTheMicrophone();
        AIpartInfoActivity info = openMockExam();
        Wait.until("the start button", () -> shown(root(info), "开始练习") != null);
        info.findViewById(R.id.ll_open_vip).performClick();
        Wait.until("the exam", () -> shadowOf(info).peekNextStartedActivity() != null);
        AISpokenActivity exam = next(info, AISpokenActivity.class);
        for (int turn = 1; turn <= 5; turn++) { // Hometown's two questions, then the helper's three
            frames("the answer button", () -> composeNode(exam, "点击开始回答") != null);
            if (turn == 1) assertOnPhone(exam);
            tap(exam, "点击开始回答");
            frames("recording", () -> composeNode(exam, t -> t.startsWith("点击结束")) != null);
            // Speaks for about 1.2 seconds of wall-clock time; the fake microphone delivers at
            // real-time pace while frames keeps the looper stepping.
            long end = System.currentTimeMillis() + 1200;
            frames("a second of speech", () -> System.currentTimeMillis() > end);
            tap(composeNode(exam, t -> t.startsWith("点击结束")), "点击结束");
            // A copy of turn, since the lambda needs an effectively final value.
            int answered = turn;
            // Waits until the server's count of scored answers reaches this turn, so turns never
            // overlap.
            frames("the answer scored", () -> speaking.scored(MEMBER) == answered);
        }
        frames("the report button", () -> composeNode(exam, "查看评估报告") != null);
        tap(exam, "查看评估报告");
        frames("the practice submitted", () -> shadowOf(exam).peekNextStartedActivity() != null);
        AiPingGuActivity waiting = next(exam, AiPingGuActivity.class);
        // The waiting screen makes its Compose view visible once the report is ready.
        frames("the report ready", () -> waiting.findViewById(R.id.composeView).getVisibility() == View.VISIBLE);
        frames("its progress shown", () -> waiting.<TextView>findViewById(R.id.tipstr).getText().length() > 0);
        assertOnPhone(waiting);
        tap(waiting, "🎉查看评估报告");
        frames("the report", () -> shadowOf(waiting).peekNextStartedActivity() != null);
        PingGuBaoGaoActivity report = next(waiting, PingGuBaoGaoActivity.class);
        double score = speaking.reportScore(MEMBER);
        assertTrue(score > 0);
        // The score is compared as String.valueOf(double), for example 6.5 gives 6.5 and 6.0 gives
        // 6.0, so the screen must show that same form.
        Wait.until("the total score", () -> String.valueOf(score).equals(report.<TextView>findViewById(R.id.totalScore).getText().toString()));
        // The second RecyclerView under vp_part in find's order is taken as the Part 1 list.
        RecyclerView part1 = find(report.findViewById(R.id.vp_part), RecyclerView.class).get(1);
        Wait.until("the Part 1 answers", () -> part1.findViewHolderForAdapterPosition(0) != null);
        part1.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.icon_fanyi).performClick();
        Wait.until("the translation", () -> shown(root(report), "我的家乡") != null);
        assertOnPhone(report);
    }

    @Test
    public void aiMockExamShowsThePaywallOnceTheFreeTryIsUsed() {
        signIn(NEWCOMER);
        speaking.addAiRecord(NEWCOMER, 101, 6, 6); // the one free practice
        AIpartInfoActivity screen = openMockExam();
        Wait.until("the paywall", () -> shown(root(screen), "立即开通会员") != null);
        assertOnPhone(screen);
    }

    @Test
    public void practiceHistoryListsMyAiReports() {
        signIn(MEMBER);
        for (int i = 0; i < 3; i++) speaking.addAiRecord(MEMBER, 101, 6, 6); // with the newest, more than a screenful
        speaking.addAiRecord(MEMBER, 201, 7, 6);
        OralModelDetailActivityNew bank = openBank();
        Wait.until("the topics", () -> shown(root(bank), "Hometown") != null);
        bank.findViewById(R.id.lxjl).performClick();
        AiSpokenRecordActivity history = next(bank, AiSpokenRecordActivity.class);
        // The record added last, on the Part 2&3 topic, is the one the history is expected to
        // show.
        Wait.until("the report", () -> shown(root(history), "Describe a person who helped you") != null);
        assertOnPhone(history);
    }

    /** The speaking bank's 今日打卡 header opens the check-in camp. */
    private ClockCampActivity openCamp(OralModelDetailActivityNew bank) {
        Wait.until("today's topic", () -> shown(root(bank), "今日打卡：") != null);
        View header = shown(root(bank), "今日打卡：");
        while (!header.hasOnClickListeners()) header = (View) header.getParent();
        header.performClick();
        return next(bank, ClockCampActivity.class);
    }

    @Test
    public void checkInCampOpensWithTodaysTopicAndRecords() {
        signIn(MEMBER);
        shadowOf((android.app.Application) context).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        OralModelDetailActivityNew bank = openBank();
        ClockCampActivity camp = openCamp(bank);
        // substring(5) drops the five-character prefix 今日打卡：, leaving the topic title the camp
        // must repeat.
        String title = shown(root(bank), "今日打卡：").getText().toString().substring(5);
        assertEquals(title, camp.<TextView>findViewById(R.id.tv_today_title).getText().toString());
        assertFalse(title.isEmpty());
        assertOnPhone(camp);
        camp.findViewById(R.id.ll_xulian_daka).performClick();
        DakaQuestionActivity daka = next(camp, DakaQuestionActivity.class);
        assertOnPhone(daka);
        daka.findViewById(R.id.iv_record).performClick();
        spin("recording", () -> daka.findViewById(R.id.ll_record_stop).getVisibility() == View.VISIBLE);
        // The running stop-icon animation shows that recording is in progress.
        assertTrue(((android.graphics.drawable.AnimationDrawable) daka.findViewById(R.id.iv_stop).getBackground()).isRunning());
        daka.findViewById(R.id.tv_cancel).performClick();
        // Cancelling brings back the record button.
        assertEquals(View.VISIBLE, daka.findViewById(R.id.iv_record).getVisibility());
        daka.findViewById(R.id.tv_ok).performClick(); // check in: confirmed, then the share card
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        assertOnPhone(confirm);
        confirm.findViewById(R.id.shapeTvZc).performClick();
        spin("the share card", () -> !find(root(daka), BasePopupView.class).isEmpty()); // the home screen's scrolling danmu keeps the looper busy
        assertOnPhone(find(root(daka), BasePopupView.class).get(0));
    }

    @Test
    public void checkInCampListsOthersAnswersAndPlaysOne() {
        signIn(NEWCOMER);
        // the phone's player reads each recording's length from the WAV file at its address (16 kHz, 16-bit mono)
        playerReads(wav -> (wav.length - 44) / 32);
        // The duration function above treats the first 44 bytes as the WAV header and counts 32
        // bytes per millisecond, so a 128,044-byte file measures 4000 ms.
        ClockCampActivity camp = openCamp(openBank());
        camp.findViewById(R.id.ll_test_person).performClick();
        PersonDakaInfoActivity others = next(camp, PersonDakaInfoActivity.class);
        RecyclerView list = others.findViewById(R.id.rv_daka_person);
        // The row count is waited on first, then the binding of the second row.
        Wait.until("the answers", () -> list.getAdapter().getItemCount() == 2);
        Wait.until("the rows", () -> list.findViewHolderForAdapterPosition(1) != null);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // The question's recording is measured through the player, which is why the test waits for
        // it to show 3 seconds.
        Wait.until("the question's recording measured", () -> "3\"".equals(first.<TextView>findViewById(R.id.tvAudioTime_a).getText().toString()));
        assertEquals("What do you usually do in the morning?", first.<TextView>findViewById(R.id.tv_wai_question).getText().toString());
        assertEquals("4\"", first.<TextView>findViewById(R.id.tv_duration_b).getText().toString());
        assertEquals("6\"", list.findViewHolderForAdapterPosition(1).itemView.<TextView>findViewById(R.id.tv_duration_b).getText().toString());
        assertOnPhone(others);
        first.findViewById(R.id.ivAudioMy).performClick();
        MediaPlayer player = others.getMediaPlayer$ielts();
        Wait.until("the answer playing", player::isPlaying);
        // 4000 ms matches the 4 seconds shown for the first row's answer.
        assertEquals(4000, player.getDuration()); // the answer's own recording, not the question's
    }

    @Test
    public void sharingMyAnswerGoesToWeChatWhichThisPhoneLacks() {
        signIn(MEMBER);
        // The answer is seeded directly on the server, so no recording is needed.
        speaking.addAnswer(MEMBER, 1011, new byte[]{1, 2, 3});
        OralQuestionInfoActivityNew q = openQuestion("Hometown");
        RecyclerView mine = q.findViewById(R.id.rv_my_answer);
        Wait.until("my answer", () -> mine.findViewHolderForAdapterPosition(0) != null);
        mine.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llShare).performClick();
        Wait.until("the share sheet", () -> q.findViewById(R.id.llsharewechat) != null);
        assertOnPhone(popup(q.findViewById(R.id.llsharewechat)));
        q.findViewById(R.id.llsharewechat).performClick();
        // The share attempt ends in this toast because the phone lacks the target app; toasted
        // checks the toast text.
        Wait.until("the WeChat check", () -> toasted("请首先安装微信!"));
        // Opens the full list of this member's recordings.
        q.findViewById(R.id.ll_my_answer).performClick(); // all my recordings
        OralFullRecordActivity all = next(q, OralFullRecordActivity.class);
        RecyclerView records = all.findViewById(R.id.rv_full_record);
        Wait.until("my recordings", () -> records.findViewHolderForAdapterPosition(0) != null);
        assertOnPhone(all);
    }

    /** Engine demo (no caller; not destroyed here, as its onDestroy ends the process): the sample answer is fetched and scored. */
    @Test
    public void engineDemoScoresTheSampleAnswer() {
        // The demo fetches its sample answer from the helper's storage address.
        System.setProperty("ielts.mediaUrl", speaking.storageUrl());
        AIMainActivity demo = Robolectric.buildActivity(AIMainActivity.class).setup().get();
        // The engine is created asynchronously, so the test waits for it before recording.
        Wait.until("the engine", () -> demo.getAiengine() != null);
        demo.findViewById(R.id.record_button).performClick();
        TextView result = demo.findViewById(R.id.ref_text_view);
        Wait.until("the evaluation", () -> result.getText().toString().startsWith("综合得分:"));
        assertOnPhone(demo);
        // The helper counts requests per path; 1 means the sample was fetched exactly once.
        assertEquals(1, speaking.fetched("spoken-audio/2024/12/06/U-91bcdc19-abd5-452d-8df5-d6ff4f0dc86c.wav"));
        // The regex keeps the first number after the 综合得分: prefix; for example 72.5 followed by
        // more text gives 72.5. The full text is the assertion's message.
        assertTrue(result.getText().toString(), Double.parseDouble(result.getText().toString().replaceAll("综合得分:([0-9.]+).*", "$1")) > 0);
    }

    @Test
    public void mainDebugButtonPlaysTheExaminersPcmStream() {
        System.setProperty("ielts.mediaUrl", speaking.storageUrl());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.d).performClick(); // fourthButton: pcmOnline
        // The debug button is checked only by the single fetch of the stream from the helper's
        // storage.
        Wait.until("the PCM fetched", () -> speaking.fetched("spoken-audio/2024/11/26/AI-cf5a19db-adf0-4521-bcb5-b83af8197225.pcm") == 1);
    }

    @Test
    public void mainDebugButtonAsksForTheMicrophone() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.c).performClick(); // thirdButton
        Wait.until("the permission asked", () -> shadowOf(main).getLastRequestedPermission() != null);
        // The shadow records the last permission request, and RECORD_AUDIO must be among the
        // requested permissions.
        assertTrue(List.of(shadowOf(main).getLastRequestedPermission().requestedPermissions).contains(android.Manifest.permission.RECORD_AUDIO));
    }
}
