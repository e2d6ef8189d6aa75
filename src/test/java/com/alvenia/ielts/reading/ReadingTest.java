/*
 * Every test signs in a fresh account, opens the question-bank tab of MainActivity and follows
 * taps from screen to screen with the AppTest helpers. Each test then checks the list contents,
 * the TreadingRecord handed over in the intent, and Views.assertOnPhone on each screen.
 * Server-side history is seeded by submitted, which posts a finished practice straight to
 * read/submitUserAnswer with the signed-in token. The wrong-answer book and the summary are then
 * checked against the server's own marking rather than against the answers' flags.
 */
package com.alvenia.ielts.reading;

import static com.alvenia.ielts.Views.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;
import android.widget.TextView;

import com.alvenia.ielts.AppTest;
import com.alvenia.ielts.R;
import com.alvenia.ielts.Views;
import com.alvenia.ielts.Wait;
import com.alvenia.ielts.bean.TreadingRecord;
import com.alvenia.ielts.ui.page.AnswerParsingActivity;
import com.alvenia.ielts.ui.page.ExerciseSummaryActivity;
import com.alvenia.ielts.ui.page.ListenReadWrongActivity;
import com.alvenia.ielts.ui.page.MachineClassicsActivity;
import com.alvenia.ielts.ui.page.MainActivity;
import com.alvenia.ielts.ui.page.MyCollectionActivity;
import com.alvenia.ielts.ui.page.ReadActivity;
import com.alvenia.ielts.ui.page.ReadModeDetailNetActivity;
import com.alvenia.ielts.ui.dialog.AnalysisDialog;
import com.alvenia.ielts.utils.MyCacheUtil;
import com.alvenia.ielts.widget.AnalysisQuestionView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Reading: machine questions, Cambridge papers, the wrong-question book and the practice summary. */
@RunWith(RobolectricTestRunner.class)
public class ReadingTest extends AppTest {
    private static final String PHONE = "13900000002"; // a new account: no records yet
    private String token;

    @Before
    public void signedIn() {
        signIn(PHONE);
        // signIn stores the token, and it is read back here. submitted sends it as the
        // Authorization header so that seeded records belong to this account.
        token = MyCacheUtil.INSTANCE.getToken();
    }

    private MainActivity questionBank() {
        // setup() takes the activity through create, start and resume, so the tab buttons exist
        // before the click.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.<RadioButton>findViewById(R.id.tabQuestionbank).performClick();
        return main;
    }

    /** A try submitted earlier, as the app posts it (the app's own isCorrect flags claim every answer right). */
    private void submitted(int tag, int articleId, String title, String... idAndAnswer) throws Exception {
        // Builds the answers array of the JSON body by hand. No escaping is done, so titles and
        // answers must not contain quotes or backslashes.
        StringBuilder answers = new StringBuilder();
        // The varargs come in pairs: an even index holds a question id and the next index holds
        // its answer. For example ("50101","A","50102","B") yields two answer objects; an odd
        // count throws ArrayIndexOutOfBoundsException at idAndAnswer[i + 1].
        for (int i = 0; i < idAndAnswer.length; i += 2) {
            if (i > 0) answers.append(',');
            answers.append("{\"articleId\":").append(articleId).append(",\"answer\":\"").append(idAndAnswer[i + 1])
                    .append("\",\"isCorrect\":true,\"questionId\":\"").append(idAndAnswer[i]).append("\"}");
        }
        // duration and practiceId are fixed. The tests pass tag 2 for reading papers that feed the
        // wrong-answer book and tag 4 for the listening practice that feeds the summary.
        String body = "{\"answers\":[" + answers + "],\"record\":{\"articleId\":" + articleId + ",\"tag\":" + tag
                + ",\"title\":\"" + title + "\",\"duration\":60000,\"practiceId\":1}}";
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + "read/submitUserAnswer").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", token);
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // A non-2xx status makes getInputStream throw, which fails the test early. Otherwise the
        // body itself has to report code 200.
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":200"));
    }

    @Test
    public void machinePassageIsReadAnsweredAndSubmitted() {
        MainActivity main = questionBank();
        main.findViewById(R.id.rl_yd_jj).performClick();
        MachineClassicsActivity list = next(main, MachineClassicsActivity.class);
        Wait.until("the machine passages", () -> exactly(list, "2025年1月 Passage 3") != null);
        Views.assertOnPhone(list);
        tapItem(list, "2025年1月 Passage 3");
        ReadActivity read = next(list, ReadActivity.class);
        Wait.until("the passage and its questions", () -> shows(read, "the brain replays the day") && shows(read, "Replaying events helps"));
        Views.assertOnPhone(read);
        pick(read, "replays the day");
        pick(read, "sight");
        // The submit button is found by its label, 提交, among every TextView in the window, and
        // each match is clicked.
        for (TextView t : find(read.getWindow().getDecorView(), TextView.class)) {
            if (t.getText().toString().equals("提交")) t.performClick();
        }
        // The two picks give one right answer out of the passage's two questions.
        TreadingRecord record = started(read, AnswerParsingActivity.class).getParcelableExtra("mTreadingRecord");
        assertEquals(1, record.getCorrectNumber());
        assertEquals(2, record.getTotal());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's screen, 1080x1920
    public void cambridgePassageOpensFromItsBookAndTheKeyedOptionIsExplained() {
        MainActivity main = questionBank();
        main.findViewById(R.id.sll_read).performClick();
        main.findViewById(R.id.ll_sx).performClick();
        ReadModeDetailNetActivity books = next(main, ReadModeDetailNetActivity.class);
        Wait.until("the first book's passages", () -> shows(books, "Test 1 Passage 2"));
        // The first book's passages list shows that book's name and none of the dated
        // machine-passage titles.
        assertTrue(shows(books, "剑雅18"));
        assertFalse(shows(books, "2025年1月"));
        // The new account has answered nothing, so the header reads 0; 520 is the bank total the
        // server reports.
        Wait.until("the header: answered of the bank", () -> shows(books, "0/520 已作答"));
        Views.assertOnPhone(books);
        tapItem(books, "Test 1 Passage 1");
        ReadActivity read = next(books, ReadActivity.class);
        Wait.until("the passage and its questions", () -> shows(read, "Rooftop gardens mainly supply") && shows(read, "Critics worry about"));
        pick(read, "restaurants");
        pick(read, "water"); // the key is C, the cost of land
        pick(read, "FALSE");
        for (TextView t : find(read.getWindow().getDecorView(), TextView.class)) {
            if (t.getText().toString().equals("提交")) t.performClick();
        }
        AnswerParsingActivity parsing = next(read, AnswerParsingActivity.class);
        // Of the three picks, the one that misses the key C leaves two correct.
        assertEquals(2, parsing.getIntent().<TreadingRecord>getParcelableExtra("mTreadingRecord").getCorrectNumber());
        // A one-element array lets the lambda set the found view, since captured locals must be
        // effectively final.
        AnalysisQuestionView[] question = new AnalysisQuestionView[1];
        Wait.until("the question keyed C", () -> {
            for (AnalysisQuestionView v : find(parsing.getWindow().getDecorView(), AnalysisQuestionView.class)) {
                // The last match wins. The wait keeps polling until the parsing list has laid out
                // the question.
                if (v.getQuestion().getText().toString().contains("Critics worry about")) question[0] = v;
            }
            return question[0] != null;
        });
        Views.assertOnPhone(parsing);
        text(question[0], "解析").performClick();
        // The explanation appears as a dialog, so it is taken as the latest dialog shown.
        AnalysisDialog explanation = (AnalysisDialog) ShadowDialog.getLatestDialog();
        assertEquals("The cost of land is too high.", explanation.getView().getContent().getText().toString());
        Views.assertOnPhone(explanation);
    }

    @Test
    public void wrongBookListsPassagesWithWrongAnswersAndOpensTheirExplanation() throws Exception {
        // Every answer is flagged isCorrect true, yet 50102 is expected to count as wrong. The
        // wrong-answer book therefore shows the server's marking, not the posted flags.
        submitted(2, 501, "18Test 1Passage 1", "50101", "A", "50102", "B", "50103", "B"); // 50102 is wrong
        submitted(2, 503, "17Test 3Passage 1", "50301", "B");                           // all right
        MainActivity main = questionBank();
        main.findViewById(R.id.ll_wrong).performClick();
        MyCollectionActivity book = next(main, MyCollectionActivity.class);
        Wait.until("the wrong-question subjects", () -> exactly(book, "阅读") != null);
        Views.assertOnPhone(book);
        tapItem(book, "阅读");
        ListenReadWrongActivity wrong = next(book, ListenReadWrongActivity.class);
        Wait.until("the wrong passages", () -> shows(wrong, "答错：1题"));
        // Passage 503 had no wrong answer, so its title stays out of the list.
        assertFalse(shows(wrong, "Test 3"));
        Views.assertOnPhone(wrong);
        tapItem(wrong, "答错：1题");
        TreadingRecord record = started(wrong, AnswerParsingActivity.class).getParcelableExtra("mTreadingRecord");
        // The record passed on counts two right out of three, matching the server's marking in
        // which only 50102 was wrong.
        assertEquals(2, record.getCorrectNumber());
    }

    @Test
    public void summaryShowsAccuracyMarkedByTheServer() throws Exception {
        submitted(4, 401, "18Test 1Part 1null", "40101", "B", "40102", "A", "40103", "A"); // 40102 is wrong
        MainActivity main = questionBank();
        main.findViewById(R.id.ll_zj).performClick();
        ExerciseSummaryActivity summary = next(main, ExerciseSummaryActivity.class);
        // 66.7% is two right out of three: 2/3 = 0.6667, shown to one decimal. The server marked
        // it this way even though every posted flag claims the answer was right.
        Wait.until("the listening summary", () -> shows(summary, "66.7%"));
        // The summary also names the question type of the practiced items.
        assertTrue(shows(summary, "单选题"));
        Views.assertOnPhone(summary);
    }
}
