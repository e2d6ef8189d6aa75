/*
 * Robolectric test that finds each generated view binding class on the test classpath and calls
 * its static inflate with a fresh parent. Each failure is collected rather than thrown, so one run
 * reports every broken layout together.
 */
package com.alvenia.ielts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every binding class in the build inflates its layout, so each bound view exists with its id and type. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Reads the compiled binding package as a directory, so this works only while test classes
        // load from files, not from a jar.
        File dir = new File(getClass().getClassLoader().getResource("com/alvenia/ielts/databinding").toURI());
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String file : dir.list()) {
            // Only files named like binding classes are loaded; every other class file in the
            // package is ignored.
            if (!file.endsWith("Binding.class")) continue;
            Class<?> type = Class.forName("com.alvenia.ielts.databinding." + file.replace(".class", ""));
            FrameLayout parent = new FrameLayout(activity);
            try {
                ViewBinding binding;
                try {
                    // Ordinary layouts expose the three-argument inflate; passing false leaves the
                    // view unattached to the parent.
                    Method inflate = type.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class, boolean.class);
                    binding = (ViewBinding) inflate.invoke(null, inflater, parent, false);
                } catch (NoSuchMethodException merge) {
                    // A layout whose root is a merge tag only offers the two-argument inflate,
                    // which attaches to the parent it is given.
                    Method inflate = type.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class);
                    binding = (ViewBinding) inflate.invoke(null, inflater, parent);
                }
                if (binding.getRoot() == null) failures.add(type.getSimpleName() + ": no root");
            } catch (InvocationTargetException e) {
                // Reflection wraps an error thrown during inflation, so the cause is what names
                // the real problem.
                failures.add(type.getSimpleName() + ": " + e.getCause());
            }
            count++;
        }
        // Keeps the test from passing vacuously when the directory holds no binding classes.
        assertTrue("no binding classes found", count > 0);
        // Comparing the joined failures with an empty string makes the assertion message list
        // every failing binding, one per line.
        assertEquals("", String.join("\n", failures));
    }
}
