/*
 * Drives the app's ability test under Robolectric, from the home page's entry to the marked result
 * and its history. `start` taps through the intro screen, checks the question set the server sent,
 * and builds the test screen. `walk` then pages through the test by each page's own button.
 * `commit`, `page` and `first` find the buttons and fragments the tests tap. `pick` chooses an
 * answer in the option dialog. The first test keeps the intro's intent in a field so that the
 * history screen can later be opened from the same intent.
 */
package com.alvenia.ielts.courses;

import static com.alvenia.ielts.Views.find;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alvenia.ielts.AppTest;
import com.alvenia.ielts.R;
import com.alvenia.ielts.Views;
import com.alvenia.ielts.bean.PairQuestionBean;
import com.alvenia.ielts.bean.eval.EvalListBean;
import com.alvenia.ielts.bean.eval.ListenEvalFragment;
import com.alvenia.ielts.network.resp.Question;
import com.alvenia.ielts.network.resp.QuestionOption;
import com.alvenia.ielts.ui.dialog.PairDialog;
import com.alvenia.ielts.ui.fragments.GrammarThreeQuestionFragment;
import com.alvenia.ielts.ui.page.AssessmentAbilityActivity;
import com.alvenia.ielts.ui.page.EvalResultActivity;
import com.alvenia.ielts.ui.page.EvalStartActivity;
import com.alvenia.ielts.ui.page.EvalTestListActivity;
import com.alvenia.ielts.ui.page.MainActivity;
import com.alvenia.ielts.ui.view.ReadQuestionFragmentView;
import com.google.android.material.tabs.TabLayout;

import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The ability test: its questions, the marked result with the locked detail, and the history. */
@RunWith(RobolectricTestRunner.class)
public class AbilityTestTest extends AppTest {
    /**
     * Set by `start` and read again at the end of the first test, where it rebuilds the intro
     * screen to reach the history list.
     */
    private Intent intro; // what the home page's tap made

    /**
     * Returns the first view that `find` yields with this id, in `find`'s order, or null when no
     * view under `root` has it.
     */
    private static View first(View root, int id) {
        for (View v : find(root, View.class)) if (v.getId() == id) return v;
        return null;
    }

    /**
     * Waits until the latest dialog is a showing `PairDialog`, then clicks the first `TextView`
     * whose text contains `option`. Because the match is by substring, an option only has to be
     * part of the text; if nothing matches, the test fails with an `AssertionError`.
     */
    private static void pick(String option) {
        until("the options", () -> ShadowDialog.getLatestDialog() instanceof PairDialog && ShadowDialog.getLatestDialog().isShowing());
        Views.assertOnPhone(ShadowDialog.getLatestDialog());
        for (TextView t : find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class)) {
            if (t.getText().toString().contains(option)) {
                t.performClick();
                return;
            }
        }
        throw new AssertionError("no option " + option);
    }

    /** Home's "32-point test", start: the stand-in's questions open the test. */
    private EvalStartActivity start(MainActivity main) {
        // Consumes the started intent, so the following `getNextStartedActivity` calls on `main`
        // see only later starts.
        main.findViewById(R.id.ll_nlcp).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AssessmentAbilityActivity.class.getName(), next.getComponent().getClassName());
        // Stored so the history part of the first test can rebuild the intro screen from the same
        // intent the home page started.
        this.intro = next;
        AssessmentAbilityActivity intro = Robolectric.buildActivity(AssessmentAbilityActivity.class, next).setup().get();
        Views.assertOnPhone(intro);
        intro.findViewById(R.id.tv_start_measuring).performClick();
        // The tap does not start the test screen at once, so the test polls with
        // `peekNextStartedActivity`, which leaves the intent in place for `getNextStartedActivity`
        // to take on the next line.
        until("the questions", () -> shadowOf(intro).peekNextStartedActivity() != null);
        Intent test = shadowOf(intro).getNextStartedActivity();
        EvalListBean questions = test.getParcelableExtra("mEvaluaData");
        // The counts must add up to the pager's pages: 5 listening, 2 reading and 3 grammar
        // question pages, plus 3 part intros, make 13.
        assertEquals(5, questions.getListen().size());
        assertEquals(2, questions.getRead().size());
        assertEquals(3, questions.getGrammarAndVocabulary().size());
        return Robolectric.buildActivity(EvalStartActivity.class, test).setup().get();
    }

    @Test
    public void testIsMarkedByTheServerAndTheResultStaysLocked() {
        signIn("13900000003");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EvalStartActivity test = start(main);
        ViewPager2 pages = test.findViewById(R.id.vpQuestion);
        assertEquals(13, pages.getAdapter().getItemCount()); // 3 part intros, 5 listening, 2 reading, 3 grammar pages
        // Walking pages 0 to 11 leaves the pager on page 12, the last grammar page, whose three
        // gaps are filled by hand below.
        walk(test, 12, questions -> { }); // nothing is answered until the last page
        until("the last page", () -> page(test, 12) instanceof GrammarThreeQuestionFragment && page(test, 12).getView() != null);
        View last = page(test, 12).getView();
        last.findViewById(R.id.lla).performClick();
        pick("I was very relaxed.");
        last.findViewById(R.id.llb).performClick();
        pick("Appearance can be deceiving.");
        last.findViewById(R.id.llc).performClick();
        pick("Appearance can be deceiving."); // wrong: C is right
        Views.assertOnPhone(test);
        last.findViewById(R.id.tv_commit).performClick();

        // Submitting the last page sends the answers for marking; the result screen is started
        // only once the reply arrives.
        until("the result", () -> shadowOf(test).peekNextStartedActivity() != null);
        Intent next = shadowOf(test).getNextStartedActivity();
        assertEquals(EvalResultActivity.class.getName(), next.getComponent().getClassName());
        EvalResultActivity result = Robolectric.buildActivity(EvalResultActivity.class, next).setup().get();
        TextView grammar = result.findViewById(R.id.grammarAndVocabularyRightNum);
        until("the counts", () -> grammar.getText().length() > 0);
        // Of the three gaps on the last page, A and B are answered rightly and C wrongly, so 2 of
        // the 7 vocabulary and grammar questions count as right.
        assertEquals("词汇+语法共7题，答对2题", grammar.getText().toString());
        assertEquals("阅读共7题，答对0题", result.<TextView>findViewById(R.id.readRightNum).getText().toString());
        assertEquals(View.VISIBLE, result.findViewById(R.id.ll_unlock).getVisibility()); // no unlock code: the detail stays locked
        assertEquals("立即去获取解锁码", result.<TextView>findViewById(R.id.tv_more).getText().toString());
        Views.assertOnPhone(result);

        // the history lists it and opens it again
        AssessmentAbilityActivity intro = Robolectric.buildActivity(AssessmentAbilityActivity.class, this.intro).setup().get();
        intro.findViewById(R.id.toolbar_title).performClick();
        Intent list = shadowOf(intro).getNextStartedActivity();
        EvalTestListActivity history = Robolectric.buildActivity(EvalTestListActivity.class, list).setup().get();
        RecyclerView rv = history.findViewById(R.id.rv_eval_test);
        // Rows can appear before their `tv_look` view is bound, so the wait needs both conditions.
        until("the history", () -> rv.getChildCount() > 0 && first(rv, R.id.tv_look) != null);
        Views.assertOnPhone(history);
        first(rv, R.id.tv_look).performClick();
        Intent look = shadowOf(history).getNextStartedActivity();
        // The defaults differ (-1 and -2), so the assertion fails if either intent lacks `rId`;
        // the history row must open the same record the result screen got.
        assertEquals(next.getIntExtra("rId", -1), look.getIntExtra("rId", -2));
    }

    @Test
    public void theThirdBlankIsMarkedAndTheListeningCountIsTheServers() {
        signIn("13900000003");
        EvalStartActivity test = start(Robolectric.buildActivity(MainActivity.class).setup().get());
        walk(test, 13, questions -> { // only the first passage's five blanks are answered, all rightly
            // Only the passage whose questions include `myv_three` is filled; every other reading
            // page passes with no answers.
            if (first(questions, R.id.myv_three) == null) return; // the first passage's notes: five blanks
            List<EditText> blanks = find(questions, EditText.class);
            String[] typed = {"bone", "charcoal", "grindstones", "hammerstones", "sign of wear"};
            // Guards the typed words' order: the i-th word goes into the i-th `EditText` that
            // `find` yields.
            assertEquals(typed.length, blanks.size());
            for (int i = 0; i < typed.length; i++) blanks.get(i).setText(typed[i]);
        });

        EvalResultActivity result = next(test, EvalResultActivity.class);
        TextView read = result.findViewById(R.id.readRightNum);
        until("the counts", () -> read.getText().length() > 0);
        assertEquals("阅读共7题，答对3题", read.getText().toString()); // "The hammerstones show a sign of wear" is right
        assertEquals("听力共9题，答对0题", result.<TextView>findViewById(R.id.listenRightNum).getText().toString());
        // The total is the sum of the part counts: 9 listening, 7 reading and 7 vocabulary and
        // grammar questions make 23.
        assertEquals("共23题", result.<TextView>findViewById(R.id.tv_total_num).getText().toString());
        // With no listening or grammar answers, the total right is just the reading part's 3.
        assertEquals("3", result.<TextView>findViewById(R.id.totalRightNum).getText().toString());
    }

    @Test
    public void eachQuestionOfAListeningGroupHasOnlyItsOwnOptions() {
        signIn("13900000003");
        EvalStartActivity test = start(Robolectric.buildActivity(MainActivity.class).setup().get());
        // Page 4 of the test's fragments is a listening group; its question bean is cast to
        // `PairQuestionBean` to reach the group's three questions.
        PairQuestionBean pairs = (PairQuestionBean) ((ListenEvalFragment) test.getFgs().get(4)).getListQuestionDto().getMQuestionBean();
        assertEquals(3, pairs.getQuestionList().size());
        for (Question q : pairs.getQuestionList()) {
            assertEquals(4, q.getQuestionOption().size()); // A-D, each marked by this question's own answer
            // Each question must have exactly one option marked true, so the options of different
            // questions in a group are not mixed.
            assertEquals(1, q.getQuestionOption().stream().filter(QuestionOption::isTrue).count());
        }
    }

    /** Goes through the pages before {@code end} by each page's own button; {@code onQuestions} sees each reading passage's questions. */
    private void walk(EvalStartActivity test, int end, Consumer<View> onQuestions) {
        ViewPager2 pages = test.findViewById(R.id.vpQuestion);
        // Each step first waits for the pager to reach page `p`, so a tap on the previous page
        // must actually have moved the pager on.
        for (int p = 0; p < end; p++) {
            int at = p;
            // `page` looks fragments up by the tag "f" plus the position, which is the tag
            // ViewPager2's `FragmentStateAdapter` gives its fragments when item ids are positions.
            until("page " + p, () -> pages.getCurrentItem() == at && page(test, at) != null && page(test, at).getView() != null);
            Views.assertOnPhone(test);
            View view = page(test, p).getView();
            // Part intro pages carry `tv_start`; tapping it moves on without any commit.
            if (first(view, R.id.tv_start) != null) {
                first(view, R.id.tv_start).performClick();
                continue;
            }
            List<TabLayout> tabs = find(view, TabLayout.class);
            if (!tabs.isEmpty()) { // a reading passage: its questions are on the second tab
                // Selecting the second tab builds the questions view, so the commit button can be
                // looked up only after the wait below.
                tabs.get(0).getTabAt(1).select();
                until("the reading questions", () -> commit(page(test, at).getView()) != null);
                onQuestions.accept(view);
            }
            // The page's view is fetched again here rather than reusing `view`, so the commit
            // button found after the tab switch is the one that is tapped.
            commit(page(test, p).getView()).performClick();
        }
    }

    /** The page's submit button. */
    private static View commit(View page) {
        View button = first(page, R.id.tv_commit);
        // Reading pages have no `tv_commit` of their own; their button comes from the first
        // `ReadQuestionFragmentView`. If neither exists, the result is null.
        if (button == null && !find(page, ReadQuestionFragmentView.class).isEmpty()) {
            button = find(page, ReadQuestionFragmentView.class).get(0).getCommit();
        }
        return button;
    }

    private static Fragment page(EvalStartActivity test, int position) {
        return test.getSupportFragmentManager().findFragmentByTag("f" + position);
    }
}
