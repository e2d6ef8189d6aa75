// Stand-in for the lanvatia SDK's SharedExecutor (com.lanvatia.aiengine.inner): two single-thread executors for engine work and callbacks.
package com.lanvatia.aiengine.inner;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SharedExecutor {

    /** Recorder events and engine results, run one at a time in the order they were submitted. */
    public static final ExecutorService workExecutor = Executors.newSingleThreadExecutor(r -> daemon(r, "lanvatia-work"));

    /** Calls into the app's EvalResultListener and RecorderNotify listeners, in order. */
    public static final ExecutorService callbackExecutor = Executors.newSingleThreadExecutor(r -> daemon(r, "lanvatia-callback"));

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    private SharedExecutor() { }
}
