/*
 * Robolectric run that is used for its printed output and asserts nothing. It starts Backend and
 * puts its URL in the ielts.baseUrl system property before any activity is built. It then resolves
 * the launcher activity through the package manager and builds it with that intent. Each bottom
 * tab is checked in turn, and after the looper settles the text of the resumed fragments is walked
 * depth-first and printed. The finally block stops the backend even when launching or a tab fails.
 */
package com.alvenia.ielts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Backend;

/**
 * The host's part: starts the backend stand-in, points the app at it, launches the manifest's launcher
 * activity on the Robolectric phone and prints what each bottom tab shows. Run it with
 * {@code mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Backend backend = Backend.start();
        System.setProperty("ielts.baseUrl", backend.url());
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // get(0) takes the first matching launcher activity; if none matches, the call throws
            // instead of returning null.
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
            launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
            // The class comes from a manifest name, so the cast cannot be checked at compile time.
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
            Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
            // Gives the first screen's background requests time to post their results before
            // anything is read.
            settle();
            System.out.println("Started " + info.activityInfo.name + " against " + backend.url());
            RadioGroup tabs = activity.findViewById(R.id.rgBottom);
            for (int i = 0; i < tabs.getChildCount(); i++) {
                // Checking a radio button by id fires the group's change listener, as a tap on
                // that tab would.
                tabs.check(tabs.getChildAt(i).getId());
                settle();
                StringBuilder out = new StringBuilder();
                for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                    if (f.isResumed() && f.getView() != null) texts(f.getView(), out);
                }
                System.out.println("== Tab " + ((TextView) tabs.getChildAt(i)).getText() + ":" + out);
            }
        } finally {
            backend.stop();
        }
    }

    /**
     * Idles the paused main looper 100 times with a 20 ms sleep between rounds, about two seconds
     * in all, so work that other threads post back gets run.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static void texts(View v, StringBuilder out) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        // Every non-empty TextView, buttons included since they extend TextView, is appended after
        // a " | " separator in depth-first order.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(" | ").append(((TextView) v).getText());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
