/*
 * Robolectric tests that drive the writing screens through the UI, starting from MainActivity with
 * one of two signed-in accounts, following each screen change with next(...) and checking visible
 * text, visibility, started intents and what Writing.in(backend) recorded. List rows only exist
 * once a RecyclerView has been measured, so the row helpers first run frame(), which advances the
 * main looper and lays the window out at a fixed 1080x2400. Within a test the order of clicks
 * matters: the second AI-correction test has to spend the free try before it can see the
 * zero-quota dialog.
 */
package com.alvenia.ielts.writing;

import static com.alvenia.ielts.Views.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Selection;
import android.text.Spannable;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alvenia.ielts.AppTest;
import com.alvenia.ielts.R;
import com.alvenia.ielts.Views;
import com.alvenia.ielts.Wait;
import com.alvenia.ielts.ui.dialog.AIVipXieZuoBottomDlg;
import com.alvenia.ielts.ui.fragments.WriteEssayFragment;
import com.alvenia.ielts.ui.fragments.WriteQuestionFragment;
import com.alvenia.ielts.ui.page.AiWritePiGaiActivity;
import com.alvenia.ielts.ui.page.AiWritePiGaiIngActivity;
import com.alvenia.ielts.ui.page.MainActivity;
import com.alvenia.ielts.ui.page.ModelDetailActivity;
import com.alvenia.ielts.ui.page.MyCollectionActivity;
import com.alvenia.ielts.ui.page.NewVIPActivity;
import com.alvenia.ielts.ui.page.PiGaJieGuoActivity;
import com.alvenia.ielts.ui.page.PiGaiRecoderActivity;
import com.alvenia.ielts.ui.page.WriteActivity;
import com.alvenia.ielts.ui.page.WriteCollectionActivity;
import com.alvenia.ielts.ui.page.WriteInfoActivity;
import com.alvenia.ielts.ui.page.WriteMachineClassicsActivity;
import com.alvenia.ielts.ui.page.WritingInputActivity;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.Writing;

/** Writing: machine questions, Cambridge tasks and model essays, my essays, AI correction, collections. */
@RunWith(RobolectricTestRunner.class)
public class WritingTest extends AppTest {
    /**
     * The tests expect this account to see the model essay with no paywall layout, and to have
     * listening answers but no writing answers.
     */
    private static final String MEMBER = "13800000001"; // a member until 2099 in data.json
    /**
     * The tests expect this account to hit the model-essay paywall and to have exactly one free AI
     * correction.
     */
    private static final String GUEST = "13900000002";  // a new account, never a member

    /**
     * Matches substrings, so "Word count：15" is found inside longer text. isShown() also checks
     * every ancestor, so text inside a GONE or INVISIBLE parent does not count.
     */
    private static boolean visible(View root, String text) {
        for (TextView t : find(root, TextView.class)) {
            if (t.isShown() && t.getText().toString().contains(text)) return true;
        }
        return false;
    }

    /** Lets the clock run a frame and lays the screen out as that frame would. */
    private static View frame(Activity activity) {
        // Runs tasks posted on the main looper up to 20 ms ahead, so that adapters set or posted
        // by the screen get applied before layout.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        View decor = activity.getWindow().getDecorView();
        // An exact size is needed because a RecyclerView only creates child views for the space it
        // is given; unmeasured, it has no children for item() to search.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 2400);
        return decor;
    }

    /** After a frame, the list item showing text (null if none). */
    private static View item(Activity activity, String text) {
        View decor = frame(activity);
        for (RecyclerView list : find(decor, RecyclerView.class)) {
            // Only attached children are searched, so a row scrolled beyond the 2400 px height is
            // reported as absent rather than found.
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                // Children that contain a RecyclerView of their own are skipped, so an outer row
                // wrapping a nested list is never returned in place of the inner row that actually
                // shows the text.
                if (find(child, RecyclerView.class).isEmpty() && shows(child, text)) return child;
            }
        }
        return null;
    }

    private static View waitItem(Activity activity, String text) {
        try {
            // Wait.until signals a timeout with an AssertionError; catching it here only adds
            // diagnostics and then rethrows the error.
            Wait.until("an item showing " + text, () -> item(activity, text) != null);
        } catch (AssertionError e) {
            for (RecyclerView list : find(activity.getWindow().getDecorView(), RecyclerView.class)) {
                // Dumps each list's adapter, its item count (-1 when no adapter is set), its
                // attached children and its size, so a failure shows whether data is missing or
                // the layout left no room.
                System.out.println("list " + list.getAdapter() + " items " + (list.getAdapter() == null ? -1 : list.getAdapter().getItemCount())
                        + " children " + list.getChildCount() + " size " + list.getWidth() + "x" + list.getHeight());
            }
            for (TextView t : find(activity.getWindow().getDecorView(), TextView.class)) System.out.println("text: " + t.getText());
            throw e;
        }
        // The lambda cannot hand out the row, so the search runs once more; this also lays out one
        // more frame.
        return item(activity, text);
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Only fragments held by the activity's own support FragmentManager are seen; fragments
        // nested in another fragment's child manager are not. The first instance of the type wins,
        // and the result is null if there is none.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /** Home's 剑雅写作 entry, the 剑桥雅思18 list, one task. */
    private WriteActivity openCambridgeTask(String task) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.flAssessmentAbility).performClick();
        ModelDetailActivity list = next(main, ModelDetailActivity.class);
        // Waits for the task row before checking the layout, so the assertion sees the loaded list
        // rather than an empty screen.
        View item = waitItem(list, task);
        Views.assertOnPhone(list);
        item.performClick();
        return next(list, WriteActivity.class);
    }

    private static String essay(int words) {
        // Builds words/10 copies of a ten-word sentence, so essay(120) gives 12 sentences and
        // exactly 120 words. A count that is not a multiple of 10 rounds down, and anything under
        // 10 gives "".
        return String.join(" ", Collections.nCopies(words / 10,
                "however students think a lot of practice is very good.")).trim();
    }

    @Test
    public void questionBankWritingTabShowsTheWritingScore() {
        signIn(MEMBER); // has listening answers (75% right), none in writing
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.<RadioButton>findViewById(R.id.tabQuestionbank).performClick();
        // The tab opens on listening first, so the test waits for 75% before switching. Otherwise
        // the later wait for 0% could be checking a value that was never loaded.
        Wait.until("the listening score", () -> main.findViewById(R.id.tv_accuracy) != null
                && main.<TextView>findViewById(R.id.tv_accuracy).getText().toString().equals("75%"));
        main.findViewById(R.id.sll_write).performClick();
        Wait.until("the writing score", () -> main.<TextView>findViewById(R.id.tv_accuracy).getText().toString().equals("0%"));
        assertEquals("0.0", main.<TextView>findViewById(R.id.tv_fraction).getText().toString());
        assertEquals("写作-顺序练习", main.<TextView>findViewById(R.id.tv_sx).getText().toString());
        Views.assertOnPhone(main);
    }

    @Test
    public void machineQuestionsListByTopicAndOpenTheTask() {
        signIn(GUEST);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_writing).performClick();
        WriteMachineClassicsActivity machine = next(main, WriteMachineClassicsActivity.class);
        waitItem(machine, "Plastic bags"); // all task-2 topics, newest first
        Views.assertOnPhone(machine);
        // Checks the rows on screen after the list has loaded, so a task-1 question showing up
        // among them would fail the test.
        assertEquals(null, item(machine, "Energy use by source")); // a task-1 question
        item(machine, "Plastic bags").performClick();
        WriteActivity write = next(machine, WriteActivity.class);
        assertEquals("Plastic bags", write.getView().getTitle().getText().toString());
        waitItem(write, "Should plastic bags be banned");
        Views.assertOnPhone(write);
    }

    @Test
    public void cambridgeTaskShowsTheModelEssayToAMemberAndLooksUpAWord() {
        signIn(MEMBER);
        WriteActivity write = openCambridgeTask("Test 1 Task 2");
        assertEquals("剑桥雅思18 Test 1 Task 2", write.getView().getTitle().getText().toString());
        // Tab 1 is the model-essay page; the tests wait for its text to appear after the click.
        write.getView().getTabLayout().getTabAt(1).view.performClick();
        waitItem(write, "Education is changing quickly.");
        WriteEssayFragment essay = fragment(write, WriteEssayFragment.class);
        TextView content = essay.getEssayView().getContent();
        // For the member the paywall layout is GONE. The guest test checks the same root for
        // VISIBLE.
        assertEquals(View.GONE, essay.getEssayView().getVipLayout().getRoot().getVisibility());
        Views.assertOnPhone(write);

        int at = content.getText().toString().indexOf("curriculum");
        // The cast requires the TextView to hold spannable text; otherwise it throws a
        // ClassCastException. The selection is set to span the word exactly.
        Selection.setSelection((Spannable) content.getText(), at, at + "curriculum".length());
        ActionMode.Callback menu = content.getCustomSelectionActionModeCallback();
        RoboMenu items = new RoboMenu(context);
        // The selection callback is called directly, with a RoboMenu and a do-nothing Mode, to
        // stand in for the menu a long press would create. The first item of that menu must be the
        // look-up entry.
        menu.onCreateActionMode(new Mode(), items);
        assertEquals("查词", items.getItem(0).getTitle().toString());
        menu.onActionItemClicked(new Mode(), items.getItem(0));
        // The meaning arrives as a toast, read through toast(), which also covers toasts built
        // from a custom view.
        Wait.until("the meaning", () -> toast().equals("n. 课程；全部课程"));
    }

    @Test
    public void modelEssayIsBehindThePaywallForANonMember() {
        signIn(GUEST);
        WriteActivity write = openCambridgeTask("Test 1 Task 2");
        write.getView().getTabLayout().getTabAt(1).view.performClick();
        // Calls frame() on every poll so the fragment's views are laid out. Each poll checks that
        // the fragment exists before reading the remaining-quota text.
        Wait.until("the quota", () -> frame(write) != null && fragment(write, WriteEssayFragment.class) != null
                && fragment(write, WriteEssayFragment.class).getEssayView().getVipLayout().tvResidue.getText().toString().startsWith("剩余："));
        WriteEssayFragment essay = fragment(write, WriteEssayFragment.class);
        assertEquals(View.VISIBLE, essay.getEssayView().getVipLayout().getRoot().getVisibility());
        Views.assertOnPhone(write);
        essay.getEssayView().getVipLayout().llOpenVip.performClick();
        // Robolectric only records the intent that would start the next activity; the check is on
        // the target class name of that intent.
        assertEquals(NewVIPActivity.class.getName(), shadowOf(write).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myEssayIsSubmittedAndSaved() {
        signIn(GUEST);
        WriteActivity write = openCambridgeTask("Test 1 Task 1");
        waitItem(write, "waste recycled in three cities");
        fragment(write, WriteQuestionFragment.class).getQuestionView().getAnswer().performClick();
        WritingInputActivity input = next(write, WritingInputActivity.class);
        String text = "Recycling rose in all three cities from 2000 to 2020\nwhile the first city led.";
        input.getView().getInputView().setText(text);
        // The ten words before the line break and the five after it add up to 15.
        assertEquals("Word count：15", input.getView().getCount().getText().toString()); // a line break parts words too
        Views.assertOnPhone(input);
        input.getView().getButton().performClick();
        Wait.until("the essay to be saved", () -> input.isFinishing());
                assertEquals(3001, Writing.in(backend).answersOf(GUEST).get(0).get("titleId").getAsInt());
        // Saving moves the pager to page 2, where the saved answers are listed; the row is found
        // by the full essay text.
        Wait.until("the records tab", () -> write.getView().getViewPager().getCurrentItem() == 2);
        View record = waitItem(write, text);
        Views.assertOnPhone(write);
        record.findViewById(R.id.ll_info).performClick();
        WriteInfoActivity saved = next(write, WriteInfoActivity.class);
        Views.assertOnPhone(saved);
        assertTrue(visible(saved.getWindow().getDecorView(), text));
        // The same count on the saved screen shows that the stored text still contains the line
        // break.
        assertTrue(visible(saved.getWindow().getDecorView(), "Word count：15")); // as the input screen counted
    }

    @Test
    public void aiCorrectionSpendsTheFreeTryAndShowsTheScore() {
        signIn(GUEST);
        AiWritePiGaiActivity ai = typeEssayFromHome();
        Views.assertOnPhone(ai);
        ai.findViewById(R.id.ll_pagai).performClick();
        View dialog = waitDialog(ai);
        assertTrue(visible(dialog, "剩余免费批改：1 次"));
        Views.assertOnPhone(dialog);
        dialog.findViewById(R.id.ll_free).performClick();
        Wait.until("the correction", () -> !Writing.in(backend).correctionsOf(GUEST).isEmpty());
        String one = Writing.in(backend).correctionsOf(GUEST).get(0).getAsJsonObject("result").get("one").getAsString();
        // Strips everything but digits and dots, so "总分：5.0分" becomes "5.0". That value is then
        // used both to find the history row "得分：5.0分" and to match the result screen's score
        // field.
        String score = one.replaceAll("[^0-9.]", "");
        assertEquals("总分：5.0分", one); // 120 words of 250, few linkers, repeated words

        // Waits for the start request before calling next(), because the correction finishes
        // before the screen change is requested.
        Wait.until("the next screen", () -> shadowOf(ai).peekNextStartedActivity() != null);
        AiWritePiGaiIngActivity ing = next(ai, AiWritePiGaiIngActivity.class);
        Views.assertOnPhone(ing);
        ing.findViewById(R.id.ll_pagai_jilu).performClick();
        PiGaiRecoderActivity history = next(ing, PiGaiRecoderActivity.class);
        View row = waitItem(history, "得分：" + score + "分");
        Views.assertOnPhone(history);
        row.performClick();
        PiGaJieGuoActivity result = next(history, PiGaJieGuoActivity.class);
        Wait.until("the result", () -> score.equals(result.<TextView>findViewById(R.id.one).getText().toString()));
        assertTrue(result.<TextView>findViewById(R.id.four).getText().toString().contains("However students believe a large number of practice is highly beneficial."));
        Views.assertOnPhone(result);
    }

    @Test
    public void withoutFreeTriesOnlyMembershipIsOffered() {
        signIn(GUEST);
        AiWritePiGaiActivity ai = typeEssayFromHome();
        ai.findViewById(R.id.ll_pagai).performClick();
        // Spends the only free try first, so the next dialog reflects a quota of zero.
        waitDialog(ai).findViewById(R.id.ll_free).performClick();
        Wait.until("the correction", () -> !Writing.in(backend).correctionsOf(GUEST).isEmpty());

        ai.findViewById(R.id.ll_pagai).performClick();
        // Requiring exactly one dialog makes sure the text is read from a single dialog and not
        // from the first one if it were still attached.
        Wait.until("a second dialog", () -> find(ai.getWindow().getDecorView(), AIVipXieZuoBottomDlg.class).size() == 1
                && visible(find(ai.getWindow().getDecorView(), AIVipXieZuoBottomDlg.class).get(0), "剩余免费批改：0 次"));
        View dialog = find(ai.getWindow().getDecorView(), AIVipXieZuoBottomDlg.class).get(0);
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_free).getVisibility());
        dialog.findViewById(R.id.ll_open_vip).performClick();
        assertEquals(NewVIPActivity.class.getName(), shadowOf(ai).getNextStartedActivity().getComponent().getClassName());
        // Still one correction, so choosing the membership option sent no second correction.
        assertEquals(1, Writing.in(backend).correctionsOf(GUEST).size());
    }

    private AiWritePiGaiActivity typeEssayFromHome() {
        // Only fills in the title and a 120-word essay; the tests press the correction button
        // themselves.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.img_dulikouyu).performClick();
        AiWritePiGaiActivity ai = next(main, AiWritePiGaiActivity.class);
        ai.<TextView>findViewById(R.id.edit1).setText("Is practice the best way to learn writing?");
        ai.<TextView>findViewById(R.id.edit2).setText(essay(120));
        return ai;
    }

    private static View waitDialog(Activity activity) {
        // The dialog is searched for as a view under the activity's own decor view, not in a
        // separate window.
        Wait.until("the membership dialog", () -> !find(activity.getWindow().getDecorView(), AIVipXieZuoBottomDlg.class).isEmpty());
        return find(activity.getWindow().getDecorView(), AIVipXieZuoBottomDlg.class).get(0);
    }

    @Test
    public void collectedTaskIsListedInWritingCollections() {
        signIn(GUEST);
        WriteActivity write = openCambridgeTask("Test 1 Task 2");
        write.getView().getCollection().performClick();
        // Boolean.TRUE.equals treats a LiveData that has not yet produced a value (null) as not
        // collected.
        Wait.until("the collected icon", () -> Boolean.TRUE.equals(write.getViewModel().getCollectResult().getValue()));

        MyCollectionActivity hub = collectionsShow(1, "写作收藏 1题");
        waitItem(hub, "写作收藏").performClick();
        WriteCollectionActivity collection = next(hub, WriteCollectionActivity.class);
        View task = waitItem(collection, "Test 1 Task 2");
        Views.assertOnPhone(collection);
        task.performClick();
        WriteActivity again = next(collection, WriteActivity.class);
        // A reopened task should carry the like flag as 1, because the collection was saved on the
        // server side rather than only on the earlier screen.
        assertEquals(1, again.getData().isLike());
    }

    private static String toast() {
        // Returns "" when no toast has been shown, so it can be polled before the toast appears.
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return "";
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) return text;
        // For a toast with a custom view the toast text is empty, so the texts of all TextViews in
        // that view are joined instead.
        StringBuilder out = new StringBuilder();
        if (t.getView() != null) for (TextView v : find(t.getView(), TextView.class)) out.append(v.getText());
        return out.toString();
    }

    /** The action mode a long press starts around the look-up menu. */
    private static final class Mode extends ActionMode {
        /**
         * Every member is a no-op or returns null. A callback that reads getMenu() or
         * getMenuInflater() from this mode would get null; it has to use the menu passed to it.
         */
        public void setTitle(CharSequence title) { }
        public void setTitle(int resId) { }
        public void setSubtitle(CharSequence subtitle) { }
        public void setSubtitle(int resId) { }
        public void setCustomView(View view) { }
        public void invalidate() { }
        public void finish() { }
        public Menu getMenu() { return null; }
        public CharSequence getTitle() { return null; }
        public CharSequence getSubtitle() { return null; }
        public View getCustomView() { return null; }
        public MenuInflater getMenuInflater() { return null; }
    }
}
