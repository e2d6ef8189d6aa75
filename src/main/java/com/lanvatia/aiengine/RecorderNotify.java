/*
 * Lazily created singleton that relays recorder start and stop events to one registered Listener.
 * The package-private fire methods post each callback onto SharedExecutor.callbackExecutor, so the
 * listener runs there rather than on the firing thread. Each callback's duration is logged.
 */
package com.lanvatia.aiengine;

import com.lanvatia.aiengine.inner.AILog;
import com.lanvatia.aiengine.inner.SharedExecutor;

public class RecorderNotify {


    private static RecorderNotify instance;


    public static RecorderNotify sharedInstance() {

        // Double-checked locking: the outer check skips the lock once an instance exists, and the
        // inner check stops two threads that both saw null from each creating one.
        if (instance == null) {

            synchronized (RecorderNotify.class) {

                if (instance == null) {
                    instance = new RecorderNotify();
                }

            }
        }

        return instance;
    }


    private RecorderNotify() {
    }


    private Listener listener = null;

    public void setListener(Listener listener) {
        this.listener = listener;
    }


    void fireOnStart() {
        // Reads the field once so the null check and the queued task use the same listener, even
        // if setListener runs in between.
        final Listener listener = this.listener;
        if (listener != null) {
            SharedExecutor.callbackExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    // nanoTime divided by 1,000,000 gives milliseconds, so costMs is the
                    // callback's elapsed time in ms.
                    long startMs = System.nanoTime() / 1000000L;
                    listener.onRecordStart();
                    long costMs = System.nanoTime() / 1000000L - startMs;
                    AILog.i("lanvatia", listener.getClass().getName() + ".onRecordStart() cost time: " + costMs);
                }
            });
        }
    }

    void fireOnStop() {
        final Listener listener = this.listener;
        if (listener != null) {
            SharedExecutor.callbackExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    long startMs = System.nanoTime() / 1000000L;
                    listener.onRecordStop();
                    long costMs = System.nanoTime() / 1000000L - startMs;
                    AILog.i("lanvatia", listener.getClass().getName() + ".onRecordStop() cost time: " + costMs);
                }
            });
        }
    }


    public interface Listener {
        void onRecordStart();

        void onRecordStop();
    }

}
