/*
 * Base for the evaluations that Engine drives through start, feed, stop and cancel, plus static
 * helpers for subclasses. ReplaceUserIdOfParam writes the global user id into the request's app
 * object. FireEvalResult hands each result to the listener on the shared callback executor,
 * picking the listener method by result type, and flushes the upload log after the last result.
 */
package com.lanvatia.aiengine;

import android.content.Context;

import com.lanvatia.aiengine.inner.AILog;
import com.lanvatia.aiengine.inner.LogUpper;
import com.lanvatia.aiengine.inner.SharedExecutor;

import org.json.JSONException;
import org.json.JSONObject;

abstract class Eval {

    /**
     * Changes param in place; it does nothing when param, the user id or the app key is missing,
     * and swallows JSON errors, for example when app is not an object.
     */
    static void ReplaceUserIdOfParam(JSONObject param) {
        String userId = GlobalCfg.getUserId();
        if (param == null || userId == null || userId.isEmpty())
            return;
        try {
            if (param.has("app")) {
                JSONObject app = param.getJSONObject("app");
                if (app != null)
                    app.put("userId", userId);
            }
        } catch (JSONException e) {
        }
    }
    /**
     * Listener methods run on SharedExecutor.callbackExecutor, not on the calling thread, and a
     * null listener only logs. RESULT is logged only when isLast, VAD and sound intensity are not
     * logged, and UNKNOWN and any other type both go to onOther.
     */
    static void FireEvalResult(final EvalResultListener l, final String tokenId, final EvalResult result) {
        if (l == null) {
            AILog.e(Engine.LOG_TAG, "fireEvalResult() fail: listener is null. result: " + result);
            return;
        }
        AILog.i(Engine.LOG_TAG, "fireEvalResult(): " + result);
        SharedExecutor.callbackExecutor.submit(new Runnable() {
            @Override public void run() {
                LogUpper ulog = LogUpper.singleton();
                if (result.type() == EvalResult.Type.ERROR) {
                    ulog.append("Engine.result_cb", tokenId + " [ERROR]");
                    l.onError(tokenId, result);
                } else if (result.type() == EvalResult.Type.RESULT) {
                    if (result.isLast()) {
                        ulog.append("Engine.result_cb", tokenId + " [RESULT]");
                    }
                    l.onEvalResult(tokenId, result);
                } else if (result.type() == EvalResult.Type.BIN) {
                    ulog.append("Engine.result_cb", tokenId + " [BIN]");
                    l.onBinResult(tokenId, result);
                } else if (result.type() == EvalResult.Type.VAD) {
                    l.onVad(tokenId, result);
                } else if (result.type() == EvalResult.Type.SOUND_INTENSITY) {
                    l.onSoundIntensity(tokenId, result);
                } else if (result.type() == EvalResult.Type.UNKNOWN) {
                    ulog.append("Engine.result_cb", tokenId + " [UNKNOWN]");
                    l.onOther(tokenId, result);
                } else {
                    ulog.append("Engine.result_cb", tokenId + " [UNDEF]");
                    l.onOther(tokenId, result);
                }
                // Flushes after the final result of any type, once the listener method has
                // returned.
                if (result.isLast()) {
                    ulog.flush();
                }
            }
        });
    }
    /**
     * Engine calls these under its lock; isStopped and isTerminated decide whether Engine.start
     * may replace this evaluation.
     */
    protected abstract RetValue start(Context ctxt, StringBuilder tokenId, JSONObject param, EvalResultListener l);
    protected abstract RetValue feed(byte[] audio, int len);
    protected abstract RetValue stop();
    protected abstract void cancel();
    protected abstract boolean isStopped();
    protected abstract boolean isTerminated();
}
