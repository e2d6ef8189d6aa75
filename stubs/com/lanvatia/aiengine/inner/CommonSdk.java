// Stand-in for the lanvatia SDK's CommonSdk (com.lanvatia.aiengine.inner): holds one AIEngine handle and turns its return codes into
// ErrIdExceptions; each session's results come back through an AIEngineCallback relaying to the caller's CommonSdkCallback.
package com.lanvatia.aiengine.inner;

import android.content.Context;

import com.lanvatia.AIEngine;

public class CommonSdk {

    /** The engine is not created, already created, or destroyed: a call out of order. */
    private static final int ERR_STATE = 900005;
    /** AIEngine refused the call (bad configuration or parameters, no session). */
    private static final int ERR_ENGINE = 900006;

    private final AIEngineCallbackTable mCallbacks = new AIEngineCallbackTable();
    private long mEngine = 0;

    public synchronized void aiengine_new(String cfg, Context ctx) throws ErrIdException {
        if (mEngine != 0)
            throw ErrIdException.e(ERR_STATE, "aiengine_new(): the engine is already created");
        long engine = AIEngine.aiengine_new(cfg, ctx);
        if (engine == 0)
            throw ErrIdException.e(ERR_ENGINE, "aiengine_new() fail: invalid cfg");
        mEngine = engine;
        AILog.i("lanvatia", "CommonSdk.aiengine_new(): engine " + engine);
    }

    public synchronized void aiengine_delete() {
        if (mEngine == 0)
            return;
        mCallbacks.removeAll();
        AIEngine.aiengine_delete(mEngine);
        mEngine = 0;
    }

    /** Starts a session; its token id is written NUL-terminated into {@code tokenId}. */
    public synchronized void aiengine_start(String text, byte[] tokenId, CommonSdkCallback cb, Context ctx) throws ErrIdException {
        long engine = engineOrThrow("aiengine_start");
        AIEngineCallback callback = new AIEngineCallback(cb, mCallbacks);
        mCallbacks.add(callback);
        int rc = AIEngine.aiengine_start(engine, text, tokenId, callback, ctx);
        if (rc != 0) {
            mCallbacks.remove(callback);
            throw ErrIdException.e(ERR_ENGINE, "aiengine_start() fail, rc: " + rc);
        }
    }

    public synchronized void aiengine_feed(byte[] data, int size) throws ErrIdException {
        int rc = AIEngine.aiengine_feed(engineOrThrow("aiengine_feed"), data, size);
        if (rc != 0)
            throw ErrIdException.e(ERR_ENGINE, "aiengine_feed() fail, rc: " + rc);
    }

    public synchronized void aiengine_stop() throws ErrIdException {
        int rc = AIEngine.aiengine_stop(engineOrThrow("aiengine_stop"));
        if (rc != 0)
            throw ErrIdException.e(ERR_ENGINE, "aiengine_stop() fail, rc: " + rc);
    }

    /** Drops the running session; callbacks still pending no longer reach their CommonSdkCallback. */
    public synchronized void aiengine_cancel_all() {
        mCallbacks.removeAll();
        if (mEngine != 0)
            AIEngine.aiengine_cancel(mEngine);
    }

    /** The AIEngine handle, 0 when none is created. */
    public synchronized long cEngine() {
        return mEngine;
    }

    private long engineOrThrow(String call) throws ErrIdException {
        if (mEngine == 0)
            throw ErrIdException.e(ERR_STATE, call + "(): the engine is not created or already destroyed");
        return mEngine;
    }
}
