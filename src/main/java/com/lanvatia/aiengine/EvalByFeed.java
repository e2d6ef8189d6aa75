/*
 * Runs one evaluation session whose audio the caller pushes in through feed(). start() hands the
 * JSON parameters to the inner engine and receives a token id. Engine results come back on a
 * callback and are re-posted to the shared work executor, where onEvalResult filters them and
 * forwards them to the listener. Every entry point and onEvalResult take mLock and consult the
 * same state flags. The accepted order is start, any number of feed calls, then stop or cancel;
 * calls out of that order get error code 900005.
 */
package com.lanvatia.aiengine;

import android.content.Context;

import com.lanvatia.aiengine.inner.AILog;
import com.lanvatia.aiengine.inner.CommonSdk;
import com.lanvatia.aiengine.inner.CommonSdkCallback;
import com.lanvatia.aiengine.inner.ErrIdException;
import com.lanvatia.aiengine.inner.FUN;
import com.lanvatia.aiengine.inner.LogUpper;
import com.lanvatia.aiengine.inner.SharedExecutor;

import java.util.Arrays;

import org.json.JSONObject;

class EvalByFeed extends Eval {
  private final CommonSdk mAgn;

  private EvalResultListener mResultListener = null;
  private String mTokenId = null;

  /**
   * mStartOK, mStopOK and mCancelOK are each set only after the matching engine call succeeds;
   * mTerminated is set when an error result for this session's token arrives, and is volatile
   * because isTerminated() reads it without taking mLock.
   */
  private boolean mStartOK = false;
  private boolean mStopOK = false;
  private boolean mCancelOK = false;
  private volatile boolean mTerminated = false;

  /**
   * mRecvedLast only drives a warning; mFiredLast is what guarantees the listener sees at most one
   * last result.
   */
  private boolean mRecvedLast = false;
  private boolean mFiredLast = false;

  private final Object mLock = new Object();

  EvalByFeed(Engine egn) {
    mAgn = egn.innerEgn();
  }

  @Override
  protected boolean isTerminated() {
    return mTerminated;
  }

  @Override
  protected boolean isStopped() {
    return mStopOK;
  }

  @Override
  protected RetValue start(
    Context ctx, StringBuilder tokenIdBuf, final JSONObject param, EvalResultListener lsnr
  ) {
    ReplaceUserIdOfParam(param);

    // Android's JSONObject.toString() returns null when encoding fails, so text can be null even
    // for a non-null param; the checks below tell those two cases apart.
    String text = (null != param) ? param.toString() : null;
    AILog.i("lanvatia", "EvalByFeed.start(): " + text);
    LogUpper.singleton().append("EvalByFeed.start", null);

    RetValue ret;
    synchronized (mLock) {
      if (null == ctx) {
        ret = RetValue.err(900002, "the argument 'context' is null");
        LogUpper.singleton().append("EvalByFeed.start_ret", ret.toString());
        return ret;
      }

      if (null == param) {
        ret = RetValue.err(900002, "the argument 'param' is null");
        LogUpper.singleton().append("EvalByFeed.start_ret", ret.toString());
        return ret;
      }

      if (null == text) {
        ret = RetValue.err(900004, "make start-text fail: encode json to string fail");
        LogUpper.singleton().append("EvalByFeed.start_ret", ret.toString());
        return ret;
      }

      if (mStartOK) {
        ret = RetValue.err(900005, "don't call 'start' repeatedly");
        LogUpper.singleton().append("EvalByFeed.start_ret", ret.toString());
        return ret;
      }

      // The engine writes the token id into this zeroed 64-byte buffer, and it is converted to a
      // string only after aiengine_start returns.
      final byte[] tokenIdBytes = new byte[64];
      Arrays.fill(tokenIdBytes, (byte) 0);

      try {
        final EvalByFeed eval = this;
        // start still holds mLock while the engine starts, so a result posted to the executor
        // early waits in onEvalResult until mStartOK is set; if the start fails, that result is
        // later discarded as not started.
        mAgn.aiengine_start(text, tokenIdBytes, new CommonSdkCallback() {
          @Override
          public void onResult(final EvalResult result) {
            SharedExecutor.workExecutor.submit(new Runnable() {
              @Override
              public void run() {
                eval.onEvalResult(result);
              }
            });
          }
        }, ctx);
      } catch (ErrIdException e) {
        ret = RetValue.err(e.errId, e.error, e);
        LogUpper.singleton().append("EvalByFeed.start_ret", ret.toString());
        return ret;
      }

      // State changes only after the engine started, so a failed start leaves the object able to
      // try start again.
      mStartOK = true;
      mResultListener = lsnr;
      mTokenId = FUN.bytesToUTF8String(tokenIdBytes);

      // tokenIdBuf serves as an out parameter: any earlier content is replaced by the token id.
      tokenIdBuf.setLength(0);
      tokenIdBuf.append(mTokenId);

      ret = RetValue.ok();
      LogUpper.singleton().append("EvalByFeed.start_ret", "ok " + mTokenId);
      return ret;
    }
  }

  @Override
  protected RetValue feed(byte[] data, int size) {
    AILog.i("lanvatia", "EvalByFeed.feed()");

    RetValue ret;
    synchronized (mLock) {
      if (!mStartOK) {
        ret = RetValue.err(900005, "don't call 'feed' before start");
        return ret;
      }

      if (mStopOK) {
        ret = RetValue.err(900005, "don't call 'feed' after stop");
        return ret;
      }

      if (mCancelOK) {
        ret = RetValue.err(900005, "don't call 'feed' after cancel");
        return ret;
      }

      // Once an error result has terminated the session, further audio is accepted and dropped
      // rather than reported as an error.
      if (mTerminated) {
        ret = RetValue.ok();
        return ret;
      }

      // Empty input is a successful no-op, for example data of length 0 or size 0, and it never
      // reaches the engine.
      if (null == data || 0 == data.length || size <= 0) {
        ret = RetValue.ok();
        return ret;
      }

      try {
        mAgn.aiengine_feed(data, size);
      } catch (ErrIdException e) {
        ret = RetValue.err(e.errId, e.error, e);
        return ret;
      }

      ret = RetValue.ok();
      return ret;
    }
  }

  @Override
  protected RetValue stop() {
    AILog.i("lanvatia", "EvalByFeed.stop()");
    LogUpper.singleton().append("EvalByFeed.stop", null);

    RetValue ret;
    synchronized (mLock) {
      if (!mStartOK) {
        ret = RetValue.err(900005, "don't call 'stop' before start");
        LogUpper.singleton().append("EvalByFeed.stop_ret", ret.toString());
        return ret;
      }

      if (mStopOK) {
        ret = RetValue.err(900005, "don't call 'stop' after stop");
        LogUpper.singleton().append("EvalByFeed.stop_ret", ret.toString());
        return ret;
      }

      if (mCancelOK) {
        ret = RetValue.err(900005, "don't call 'stop' after cancel");
        LogUpper.singleton().append("EvalByFeed.stop_ret", ret.toString());
        return ret;
      }

      // After termination onEvalResult has already stopped or cancelled the engine, so stop
      // reports success without calling it again.
      if (mTerminated) {
        ret = RetValue.ok();
        LogUpper.singleton().append("EvalByFeed.stop_ret", "ok - terminated");
        return ret;
      }

      try {
        mAgn.aiengine_stop();
      } catch (ErrIdException e) {
        ret = RetValue.err(e.errId, e.error, e);
        LogUpper.singleton().append("EvalByFeed.stop_ret", ret.toString());
        return ret;
      }

      // If aiengine_stop throws, mStopOK stays false, so stop can be called again.
      mStopOK = true;

      ret = RetValue.ok();
      LogUpper.singleton().append("EvalByFeed.stop_ret", "ok");
      return ret;
    }
  }

  @Override
  protected void cancel() {
    AILog.i("lanvatia", "EvalByFeed.cancel()");
    LogUpper.singleton().append("EvalByFeed.cancel", null);
    // There is no mStopOK check here, so cancel also works after a successful stop, for example
    // while waiting for the last result; once mCancelOK is set, every later result is discarded.
    synchronized (mLock) {
      if (!mStartOK) {
        LogUpper.singleton().append("EvalByFeed.cancel_ret", null);
        return;
      }

      if (mCancelOK) {
        LogUpper.singleton().append("EvalByFeed.cancel_ret", null);
        return;
      }

      if (mTerminated) {
        LogUpper.singleton().append("EvalByFeed.cancel_ret", null);
        return;
      }

      mAgn.aiengine_cancel_all();

      mCancelOK = true;
      LogUpper.singleton().append("EvalByFeed.cancel_ret", null);
    }
  }

  private void onEvalResult(EvalResult result) {
    AILog.n("lanvatia", "EvalByFeed.onEvalResult(): " + result);

    if (result.isLast()) {
      String type;
      EvalResult.Type tt = result.type();
      if (tt == EvalResult.Type.RESULT) {
        type = "[RESULT]";
      } else if (tt == EvalResult.Type.ERROR) {
        type = "[ERROR]";
      } else if (tt == EvalResult.Type.BIN) {
        type = "[BIN]";
      } else if (tt == EvalResult.Type.UNKNOWN) {
        type = "[UNKNOWN]";
      } else {
        type = "[UNDEF]";
      }

      LogUpper.singleton().append("EvalByFeed.onEvalResult", result.tokenId() + " " + type);
    }

    synchronized (mLock) {
      AILog.i("lanvatia", "synchronized EvalByFeed.onEvalResult()");
      if (!mStartOK) {
        AILog.n("lanvatia", "discard result: the eval has not started");
        return;
      }

      if (mCancelOK) {
        AILog.n("lanvatia", "discard result: the eval has been canceled");
        return;
      }

      // A repeated last result is only warned about here; the mFiredLast check below is what drops
      // it.
      if (mRecvedLast) {
        AILog.w("lanvatia", "received the eof result more than one time");
      }

      if (mFiredLast) {
        AILog.n("lanvatia",
          "discard result: the eval has already fired the eof result"
        );
        return;
      }

      // A token mismatch is only logged: the result is still passed to the listener below, but it
      // can neither mark the last result as received nor terminate the session.
      boolean is_same_token = (null != mTokenId && null != result.tokenId() && mTokenId.equals(result.tokenId()));

      if (!is_same_token) {
        AILog.e("lanvatia", "result's tokenId not match, expect " + mTokenId + ", but " +
          result.tokenId());
      }

      if (result.isLast() && is_same_token) {
        mRecvedLast = true;
      }

      if (result.type() == EvalResult.Type.ERROR && is_same_token) {
        AILog.n("lanvatia",
          "result is an error, so stop inner aiengine if it's not stopped."
        );

        // The engine is stopped only if it is still running, and cancel_all is the fallback when
        // stop throws.
        if (mStartOK && !mStopOK && !mCancelOK && !mTerminated) {
          try {
            mAgn.aiengine_stop();
          } catch (ErrIdException e) {
            mAgn.aiengine_cancel_all();
          }
        }

        // mTerminated is set even when the engine was already stopped, so later feed, stop and
        // cancel calls return early.
        mTerminated = true;
      }

      if (!mFiredLast) {
        FireEvalResult(mResultListener, mTokenId, result);
        // Example: partial, partial, last are all fired; a fourth result then returns at the
        // mFiredLast check above.
        if (result.isLast()) {
          mFiredLast = true;
        }
      }
    }
  }
}
