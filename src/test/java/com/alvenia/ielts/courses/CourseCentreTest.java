/*
 * Checks the course tab under Robolectric. Tapping the first course in the course centre must
 * start the lesson screen with course id 1001, and that screen's list and video player then load
 * from the backend. Views are found by a recursive search of the view tree, and a second lesson is
 * played by clicking its row.
 */
package com.alvenia.ielts.courses;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.alvenia.ielts.AppTest;
import com.alvenia.ielts.R;
import com.alvenia.ielts.Views;
import com.alvenia.ielts.ui.page.InterestClassActivity;
import com.alvenia.ielts.ui.page.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The course centre (tab 2) and its video lessons against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CourseCentreTest extends AppTest {
    /**
     * A depth-first search that checks the root before its children, so the first match in layout
     * order is returned, or null when the id is absent.
     */
    private static View first(View root, int id) {
        if (root.getId() == id) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = first(((ViewGroup) root).getChildAt(i), id);
                if (v != null) return v;
            }
        }
        return null;
    }

    @Test
    public void lessonOpensFromTheCourseTabAndPlaysItsVideo() {
        signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.<RadioButton>findViewById(R.id.tabCurriculum).performClick();
        // The course centre fills the pager only after loading, so the wait is for the first
        // course's view to appear inside vpMain.
        until("the course centre", () -> first(main.findViewById(R.id.vpMain), R.id.ll_course_a) != null);
        Views.assertOnPhone(main);
        first(main.findViewById(R.id.vpMain), R.id.ll_course_a).performClick(); // the first course of the first category
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(InterestClassActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1001, next.getIntExtra("id", -1));

        InterestClassActivity lessons = Robolectric.buildActivity(InterestClassActivity.class, next).setup().get();
        RecyclerView list = lessons.getView().getRecycler();
        until("the lessons", () -> list.getAdapter() != null && list.getChildCount() > 0);
        assertEquals(3, list.getAdapter().getItemCount()); // category 1: two sub-categories, three courses
        // The player's data source stays null until the chosen lesson's video address has arrived.
        until("the chosen lesson playing", () -> lessons.getView().getPlayer().jzDataSource != null);
        assertEquals("https://files.learning.example/video/1001.mp4", lessons.getView().getPlayer().jzDataSource.getCurrentUrl().toString());
        Views.assertOnPhone(lessons);

        // Clicking the third row switches the source immediately, so its URL is checked without a
        // wait.
        list.getChildAt(2).performClick(); // another lesson
        assertEquals("https://files.learning.example/video/1003.mp4", lessons.getView().getPlayer().jzDataSource.getCurrentUrl().toString());
    }
}
