/*
 * Exercises the vocabulary area under Robolectric against the `Words` server helper. Each test
 * signs in, has the server hold a chosen book where needed, and opens the words home from the main
 * screen. It then follows the activities each tap starts, checking both what the screens show and
 * what the server recorded. `open` builds each next screen from the very intent the previous
 * screen started. `visible`, `tapItem` and `lastToast` read or drive the views, and `lookUp` is
 * the shared way into a word's detail. The sleep-timer test also sets up WorkManager itself and
 * moves Robolectric's clock to fire the timer.
 */
package com.alvenia.ielts.words;

import static com.alvenia.ielts.Views.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvenia.ielts.AppTest;
import com.alvenia.ielts.R;
import com.alvenia.ielts.Views;
import com.alvenia.ielts.Wait;
import com.alvenia.ielts.ui.page.ChaCiActivity;
import com.alvenia.ielts.ui.page.LoginActivity;
import com.alvenia.ielts.ui.page.MainActivity;
import com.alvenia.ielts.utils.MyCacheUtil;

import com.contrarywind.view.WheelView;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.manager.PlaybackStage;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import server.Words;

/** Vocabulary: from Home's 背单词 through the words screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WordsTest extends AppTest {
    /**
     * The one user all signed-in tests act as; the server-side checks below query by this same
     * number.
     */
    private static final String PHONE = "13800000001";
    /**
     * Recreated before each test from the `backend` it is built on, so each test starts from that
     * backend's state.
     */
    private Words words;

    @Before
    public void wordsArea() {
        words = Words.of(backend);
    }

    /** Home's 背单词 entry, as a signed-in user taps it. */
    private WordsMainActivity wordsHome() {
        // Without a prior `signIn`, the same tap starts the login screen instead, as
        // `signedOutUserIsSentToLogin` shows.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_home_beicia).performClick();
        return open(main, WordsMainActivity.class);
    }

    /** The screen the activity started last, built from that very intent. */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        // `getNextStartedActivity` removes the intent it returns, so two calls to `open` from the
        // same screen need two separate starts.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " opened", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Matches by substring and only for views that are shown, so text in hidden views or in
     * another tab does not count.
     */
    private static boolean visible(Activity a, String text) {
        for (TextView t : find(a.getWindow().getDecorView(), TextView.class)) {
            if (t.isShown() && t.getText().toString().contains(text)) return true;
        }
        return false;
    }

    /** The latest toast's text, also when it is shown in a view of its own (blankj ToastUtils). */
    private static String lastToast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        String text = ShadowToast.getTextOfLatestToast();
        // When the toast has no plain text, the text of its custom view is used; if that view
        // holds several `TextView`s, the last one `find` yields wins. The result is null when
        // there is no toast.
        if (text == null && toast != null && toast.getView() != null) {
            for (TextView t : find(toast.getView(), TextView.class)) text = t.getText().toString();
        }
        return text;
    }

    private static void tapItem(RecyclerView list, int position) {
        // Waits until the adapter has more items than `position`, so the row exists to be bound.
        Wait.until("item " + position, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        // Measuring and laying the list out at 1080x1920 makes it bind its view holders; without
        // this, `findViewHolderForAdapterPosition` returns null and the click throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private WordsMainActivity homeWithBook() {
        // Puts a book choice for `PHONE` on the server before the home screen loads, so the home
        // shows that book.
        words.choose(PHONE, "1", 5);
        WordsMainActivity home = wordsHome();
        Wait.until("the book on the words home", () -> visible(home, "雅思核心词汇"));
        Views.assertOnPhone(home);
        return home;
    }

    // 43: words home, book choice and daily plan
    @Test
    public void choosingABookAndPlanShowsOnTheWordsHome() {
        signIn(PHONE);
        WordsMainActivity home = wordsHome();
        home.findViewById(R.id.tv_new_study).performClick();
        // With no book chosen, 新学 only shows a toast and starts nothing.
        assertEquals("请先选择书本", ShadowToast.getTextOfLatestToast());
        home.findViewById(R.id.ll_sel_book).performClick();
        DictionarySelActivity books = open(home, DictionarySelActivity.class);
        // Row 1 is the second book; the server then records book "2" for the user, as the wait
        // below checks.
        tapItem(books.findViewById(R.id.rv_book), 1);
        Views.assertOnPhone(books);
        ModifyPlanActivity plan = open(books, ModifyPlanActivity.class);
        Wait.until("the book is chosen", () -> "2".equals(words.bookOf(PHONE)));
        assertTrue(visible(plan, "雅思听力场景词"));
        Views.assertOnPhone(plan);
        // The wheel's current item indexes into list A, giving the words-a-day figure that the
        // home screen must later show after "新学 0/".
        String shown = plan.getListA().get(plan.<WheelView>findViewById(R.id.a).getCurrentItem()); // the words a day the wheels show
        plan.findViewById(R.id.tv_baocun).performClick();
        Wait.until("the plan is saved", () -> plan.isFinishing());

        WordsMainActivity again = wordsHome();
        Wait.until("the chosen book", () -> visible(again, "雅思听力场景词") && visible(again, "0/4 词"));
        assertEquals("新学 0/" + shown, again.<TextView>findViewById(R.id.tv_new_study).getText().toString());
        Views.assertOnPhone(again);
    }

    @Test
    public void signedOutUserIsSentToLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_home_beicia).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    // 52: dictionary lookup from the local word.db, then the server's detail
    @Test
    public void lookingUpAWordOpensItsDetail() {
        WordsInfoActivity info = lookUp("abandon"); // found in word.db, its detail from the server
        Wait.until("the word's detail", () -> visible(info, "abandon") && visible(info, "They had to abandon the car"));
        Views.assertOnPhone(info);
    }

    // 44: learn new words: the day's group from the server, each word marked known (斩), then the recap, the day's
    // summary and check-in; 新学 again that day finds no words left and leaves the study screen
    @Test
    public void learningAGroupEndsAtTheSummaryAndCheckIn() {
        signIn(PHONE);
        WordsMainActivity home = homeWithBook();
        home.findViewById(R.id.tv_new_study).performClick();
        BWordActivity learn = open(home, BWordActivity.class);
        // "0/5" is the group's progress: five new words, none done yet.
        Wait.until("the first word", () -> visible(learn, "abandon") && visible(learn, "0/5"));
        Views.assertOnPhone(learn);
        // The 斩 button has no id to look it up by, so it is found as the first `ImageView` whose
        // drawable was made from `icon_beici_delete`; `get()` throws if there is none.
        ImageView zhan = find(learn.getWindow().getDecorView(), ImageView.class).stream()
                .filter(v -> v.getDrawable() != null && shadowOf(v.getDrawable()).getCreatedFromResId() == R.mipmap.icon_beici_delete)
                .findFirst().get();
        // Each tap waits for its word to show first, so the group must present the five words in
        // this order.
        for (String word : List.of("abandon", "benefit", "climate", "decline", "evidence")) {
            Wait.until(word, () -> visible(learn, word));
            zhan.performClick();
        }
        WordReviewActivity recap = next(learn, WordReviewActivity.class);
        until("the group's words", () -> shows(recap, "abandon") && shows(recap, "evidence"));
        // The server holds all five words learned in the group as due for review.
        assertEquals(5, words.toReview(PHONE).size());
        Views.assertOnPhone(recap);
        exactly(recap, "完成").performClick();
        ZongJieActivity summary = next(recap, ZongJieActivity.class);
        Wait.until("the day's summary", () -> visible(summary, "今日学习单词") && "5".contentEquals(summary.getMRootView().getWordsCount().getText()));
        Views.assertOnPhone(summary);
        exactly(summary, "去打卡").performClick();
        next(summary, ClockTodayActivity.class);

        home.findViewById(R.id.tv_new_study).performClick();
        BWordActivity again = open(home, BWordActivity.class);
        // A second 新学 on the same day gets no words, so the study screen closes itself.
        Wait.until("no words left today", again::isFinishing);
        assertTrue(toasted("暂无单词"));
        assertFalse(toasted("没有要复习的单词"));
    }

    // 45: review: the server's review list kept in Room, the review screen opens on its first word; a word marked
    // 模糊 comes back at the end with its options
    @Test
    public void reviewOpensOnTheWordsLearnt() {
        signIn(PHONE);
        // Marks word ids 101 and 103 learned on the server, which makes the home screen show two
        // words to review.
        words.learn(PHONE, 101, 103);
        WordsMainActivity home = homeWithBook();
        Wait.until("the review count", () -> visible(home, "复习 0/2"));
        home.findViewById(R.id.tvFuXi).performClick();
        Wait.until("the review screen", () -> shadowOf(home).peekNextStartedActivity() != null);
        ReviewWordsActivity review = open(home, ReviewWordsActivity.class);
        Wait.until("the first word and the count from Room", () -> visible(review, "abandon") && visible(review, "0/2"));
        Views.assertOnPhone(review);
        // The first word, abandon, is marked 模糊 and the second 认识, so only abandon comes back at
        // the end.
        review.findViewById(R.id.tv_blur).performClick(); // 模糊: the word comes back with its options
        Wait.until("its detail", () -> review.findViewById(R.id.tv_next_words) != null);
        review.findViewById(R.id.tv_next_words).performClick();
        Wait.until("the second word", () -> review.findViewById(R.id.tvknow) != null);
        review.findViewById(R.id.tvknow).performClick(); // 认识
        Wait.until("its detail", () -> review.findViewById(R.id.tv_next_words) != null);
        review.findViewById(R.id.tv_next_words).performClick();
        ReviceBWordsActivity again = next(review, ReviceBWordsActivity.class);
        // Having more than one option row shows the returning word is asked with choices, not just
        // shown again.
        Wait.until("abandon's options", () -> visible(again, "abandon") && ((RecyclerView) again.findViewById(R.id.rv_b_words_option)).getAdapter().getItemCount() > 1);
        Views.assertOnPhone(again);
    }

    @Test
    public void reviewWithNothingLearntSaysSo() {
        signIn(PHONE);
        WordsMainActivity home = homeWithBook();
        home.findViewById(R.id.tvFuXi).performClick();
        Wait.until("the toast", () -> "还没有复习的单词".equals(ShadowToast.getTextOfLatestToast()));
        // With nothing to review, the review tap only toasts and starts no screen.
        assertEquals(null, shadowOf(home).peekNextStartedActivity());
    }

    // 46: spelling: a wrong spelling stays on the word, the right one moves on
    @Test
    public void spellingMovesOnOnlyWhenRight() {
        signIn(PHONE);
        WordsMainActivity home = homeWithBook();
        home.findViewById(R.id.ll_ssp).performClick();
        PinXieActivity spell = open(home, PinXieActivity.class);
        PinXieActivityView view = find(spell.getWindow().getDecorView(), PinXieActivityView.class).get(0);
        // "1/8" means the first of the book's eight words; its meaning 放弃 is the prompt.
        Wait.until("the first meaning", () -> view.getNumText().getText().toString().equals("1/8") && visible(spell, "放弃"));
        Views.assertOnPhone(spell);
        // "abandom" is one letter off, so the count stays at 1/8. Only the exact spelling moves it
        // to 2/8 and shows the next meaning, 好处.
        view.getInputView().setText("abandom");
        view.getCheck().performClick();
        assertEquals("1/8", view.getNumText().getText().toString());
        view.getInputView().setText("abandon");
        view.getCheck().performClick();
        assertEquals("2/8", view.getNumText().getText().toString());
        assertTrue(visible(spell, "好处"));
    }

    // 47: quick brush: next submits the word, the add button puts it in the new-word book
    @Test
    public void quickBrushSubmitsEachWord() {
        signIn(PHONE);
        WordsMainActivity home = homeWithBook();
        home.findViewById(R.id.ll_shushua).performClick();
        SuShuaActivity brush = open(home, SuShuaActivity.class);
        Wait.until("the first word", () -> visible(brush, "abandon"));
        Views.assertOnPhone(brush);
        find(brush.getWindow().getDecorView(), WordInfoNewView.class).get(0).getAdd().performClick();
        TextView next = null;
        // The last `TextView` reading exactly 下一个 is taken; if none exists, `next` stays null and
        // the click throws.
        for (TextView t : find(brush.getWindow().getDecorView(), TextView.class)) if ("下一个".contentEquals(t.getText())) next = t;
        next.performClick();
        // 101 is the server's id for abandon, the first word; one tap of the add button and one of
        // 下一个 must record one submit and one new word.
        Wait.until("the submit and the new word", () -> words.count(PHONE, 101) == 1 && words.newWords(PHONE).contains(101L));
        Wait.until("the second word", () -> visible(brush, "benefit"));
    }

    // 48: listening on the go: the book's words in turn, each word then its example sentence, until the sleep timer
    // (WorkManager) pauses the list
    @Test
    @Config(instrumentedPackages = "androidx.work") // WorkManager then reads the phone's clock, which the test moves on
    public void listeningPlaysTheBookUntilTheSleepTimer() throws Exception {
        signIn(PHONE);
        // the start-up provider's part; the app's process is named after its package (Robolectric leaves ApplicationInfo's unset)
        androidx.work.WorkManager.initialize(context, new androidx.work.Configuration.Builder().setDefaultProcessName(context.getPackageName()).build());
        // the phone's player plays what the address serves, 26 ms an MPEG frame; an address that serves nothing fails
        playerReads(mp3 -> mp3.length / 417 * 26);
        List<String> played = new ArrayList<>();
        // A one-element array, so the listener lambda can overwrite the latest playback stage.
        String[] stage = {""};
        StarrySky.with().addPlayerEventListener(s -> {
            stage[0] = s.getStage();
            // Only the `PLAYING` stage adds an entry, so `played` lists each track once, in the
            // order it started.
            if (s.getStage().equals(PlaybackStage.PLAYING)) played.add(s.getSongInfo().getSongId());
        }, "test");
        WordsMainActivity home = homeWithBook();
        home.findViewById(R.id.ll_sst).performClick();
        SuiShenTingActivity listen = open(home, SuiShenTingActivity.class);
        Wait.until("the words", () -> visible(listen, "abandon"));
        Views.assertOnPhone(listen);
        SuiShenTingBottomBar bar = find(listen.getWindow().getDecorView(), SuiShenTingBottomBar.class).get(0);
        bar.getPlay().performClick();
        // Four tracks are two words, each followed by its example sentence, whose id is the word
        // plus "-sentences".
        until("two words played", () -> played.size() == 4);
        assertEquals(List.of("abandon", "abandon-sentences", "benefit", "benefit-sentences"), played);
        bar.getClockButton().performClick();
        Wait.until("the timer dialog", () -> !find(listen.getWindow().getDecorView(), TimingDlg.class).isEmpty());
        TimingDlg timer = find(listen.getWindow().getDecorView(), TimingDlg.class).get(0);
        Wait.until("the times", () -> ((RecyclerView) timer.findViewById(R.id.rvList)).getAdapter() != null);
        Views.assertOnPhone(timer);
        tapItem(timer.findViewById(R.id.rvList), 1); // 15 分钟
        // Choosing a time enqueues exactly one work request tagged with `MyWorker`'s class name.
        assertEquals(1, androidx.work.WorkManager.getInstance(listen).getWorkInfosByTag(MyWorker.class.getName()).get().size());
        // WorkManager's own thread sets the timer from the clock it reads then: the clock moves on only once it is set
        Wait.until("the timer set", () -> shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMinutes() >= android.os.SystemClock.uptimeMillis() / 60000 + 14);
        ShadowSystemClock.advanceBy(Duration.ofMinutes(15));
        until("the timer pauses the list", () -> stage[0].equals(PlaybackStage.PAUSE));
        int count = played.size();
        // A further minute of idling must start no new track, so the pause holds and playback does
        // not resume.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals(count, played.size());
    }

    // 49: new-word book: the words added from the word list, by day; deleting two of them removes both on the server
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's screen, 1080x1920
    public void newWordBookListsAndDeletes() {
        signIn(PHONE);
        // Saved as "1" under `noDelScDlg`, so that deleting does not stop at the confirmation
        // dialog.
        MyCacheUtil.INSTANCE.saveStringValue("noDelScDlg", "1"); // "don't ask again" ticked before
        WordsMainActivity home = homeWithBook();
        home.findViewById(R.id.tv_word_list).performClick();
        WordsListActivity list = open(home, WordsListActivity.class);
        Wait.until("the whole book", () -> visible(list, "全部 8 词") && visible(list, "evidence"));
        Views.assertOnPhone(list);
        for (String word : List.of("benefit", "decline", "evidence")) {
            View row = exactly(list, word);
            while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            row.findViewById(R.id.iv_sc).performClick(); // 加入生词本
        }
        Wait.until("the words added", () -> words.newWords(PHONE).size() == 3);
        home.findViewById(R.id.ll_scb).performClick();
        NewWordBookActivity book = open(home, NewWordBookActivity.class);
        Wait.until("the new words", () -> visible(book, "全部 3 词") && visible(book, "benefit") && visible(book, "evidence"));
        Views.assertOnPhone(book);
        // Tapped before rows 1 and 2 are picked and `ll_del` deletes them; the list goes from 3
        // words to 1.
        book.findViewById(R.id.toolbar_right_fyb).performClick();
        tapItem(book.findViewById(R.id.rv_neww), 1);
        tapItem(book.findViewById(R.id.rv_neww), 2);
        book.findViewById(R.id.ll_del).performClick();
        Wait.until("the deletion", () -> toasted("操作成功") && visible(book, "全部 1 词"));
        assertEquals(1, words.newWords(PHONE).size()); // on the server too
    }

    // 50: word list: all the book, and the learnt tab only the words learnt
    @Test
    public void wordListShowsAllAndLearnt() {
        signIn(PHONE);
        // Only word id 105 is learned, so the learnt count is 1 while the whole book has 8.
        words.learn(PHONE, 105);
        WordsMainActivity home = homeWithBook();
        home.findViewById(R.id.tv_word_list).performClick();
        WordsListActivity list = open(home, WordsListActivity.class);
        Wait.until("the whole book", () -> visible(list, "全部 8 词"));
        Views.assertOnPhone(list);
        Wait.until("the learnt tab", () -> visible(list, "全部 1 词"));
    }

    // 51: word detail: adding to the new-word book, and an error report sent from its menu
    @Test
    public void wordDetailAddsNewWordAndReportsAnError() {
        WordsInfoActivity info = lookUp("decline");
        // Adds decline, whose id on the server is 104, to the new-word book.
        info.findViewById(R.id.toolbar_right_a).performClick();
        Wait.until("the new word", () -> words.newWords(PHONE).contains(104L));
        info.findViewById(R.id.toolbar_right_c).performClick();
        // The toolbar's menu is a `PopupWindow`, read from the application shadow as the latest
        // one shown.
        android.widget.PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Views.assertOnPhone(menu.getContentView());
        menu.getContentView().findViewById(R.id.ll_pc).performClick(); // 小窍门
        Views.assertOnPhone(open(info, TipsActivity.class));
        // The same menu view is tapped again after the tips screen opened, and each tap starts its
        // own screen.
        menu.getContentView().findViewById(R.id.ll_jc).performClick();
        ErrorCorrectionActivity report = open(info, ErrorCorrectionActivity.class);
        assertTrue(visible(report, "对应单词：decline"));
        Views.assertOnPhone(report);
        // An empty report must be refused with a toast and must send nothing to the server.
        report.findViewById(R.id.btok).performClick();
        Wait.until("the empty report refused", () -> "请输入您的宝贵意见".equals(lastToast()));
        assertEquals(0, words.reports(PHONE));
        report.<EditText>findViewById(R.id.ed_repcontent).setText("音标有误");
        report.findViewById(R.id.btok).performClick();
        Wait.until("the report", () -> words.reports(PHONE) == 1);
    }

    @Test
    public void markingAWordKnownClosesTheDialogOnOk() {
        WordsInfoActivity info = lookUp("abandon");
        // 标熟 opens a `BiaoShouDialog`; its OK button closes it and toasts 操作成功.
        info.findViewById(R.id.toolbar_right_b).performClick(); // 标熟
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof BiaoShouDialog && dialog.isShowing());
        dialog.findViewById(R.id.tv_ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("操作成功", lastToast());
    }

    // 53: check-in calendar: after learning today the user checks in, and the day is kept
    @Test
    public void checkingInAfterLearning() {
        signIn(PHONE);
        words.learn(PHONE, 101, 102);
        WordsMainActivity home = homeWithBook();
        home.findViewById(R.id.tv_goto).performClick();
        ClockTodayActivity clock = open(home, ClockTodayActivity.class);
        View button = clock.findViewById(R.id.tv_clock_in);
        // The screen sets the button's tag to "1" once the day's info allows a check-in, after
        // learning (ids 101 and 102 here).
        Wait.until("check-in allowed", () -> "1".equals(button.getTag()));
        Views.assertOnPhone(clock);
        button.performClick();
        // The server must record exactly one check-in day for the user.
        Wait.until("the check-in", () -> words.clockIns(PHONE).size() == 1);
        Wait.until("the share bar", () -> clock.findViewById(R.id.ll_share_bottom).isShown());
    }

    @Test
    public void checkInRefusedBeforeLearning() {
        signIn(PHONE);
        WordsMainActivity home = homeWithBook();
        home.findViewById(R.id.tv_goto).performClick();
        ClockTodayActivity clock = open(home, ClockTodayActivity.class);
        View button = clock.findViewById(R.id.tv_clock_in);
        Wait.until("the day's info", () -> visible(clock, "完成学习后即可打卡"));
        Views.assertOnPhone(clock);
        button.performClick();
        // Without learning that day, the tap only toasts and records no check-in.
        assertEquals("请完成学习后再来打卡", ShadowToast.getTextOfLatestToast());
        assertTrue(words.clockIns(PHONE).isEmpty());
    }

    private WordsInfoActivity lookUp(String word) {
        // Signs in and chooses the book itself, so tests that begin with `lookUp` do no setup of
        // their own.
        signIn(PHONE);
        WordsMainActivity home = homeWithBook();
        home.findViewById(R.id.ll_chaci).performClick();
        ChaCiActivity chaci = open(home, ChaCiActivity.class);
        chaci.<EditText>findViewById(R.id.ed_search).setText(word);
        RecyclerView result = chaci.findViewById(R.id.rv_result);
        // The search is answered from the local word database, and exactly one match must come
        // back before the server's detail is fetched.
        Wait.until("the local match", () -> result.getAdapter().getItemCount() == 1);
        Views.assertOnPhone(chaci);
        tapItem(result, 0);
        // The detail screen starts only after the server's reply, so the test polls without
        // consuming the intent.
        Wait.until("the server's detail", () -> shadowOf(chaci).peekNextStartedActivity() != null);
        return open(chaci, WordsInfoActivity.class);
    }
}
