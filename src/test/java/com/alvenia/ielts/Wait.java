/*
 * Polls a condition against a 15-second deadline. Between checks it idles the main looper and
 * sleeps 10 ms, so callbacks posted from worker threads can run. On timeout, fail ends the test
 * and names what it was waiting for.
 */
package com.alvenia.ielts;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper until the condition holds: the app's requests answer on real threads. */
public final class Wait {
    private Wait() {}

    public static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // A final idle runs whatever was posted in the same round that made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
