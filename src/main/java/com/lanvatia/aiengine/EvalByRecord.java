/*
 * Runs one evaluation session whose audio comes from the shared Recorder rather than from the
 * caller. start() checks the audio permission and whether the recorder is free, starts the
 * recorder with a _RecorderListener, then starts the inner engine, and resets the recorder if the
 * engine fails. Recorder callbacks flow through _RecorderListener into onRecordStart,
 * onRecorderFrame, onRecordStop and onRecordException: frames are fed to the engine, and the
 * engine is stopped once recording ends. Engine results reach onEvalResult through the work
 * executor. All of these methods take mLock; mAgnUseByMe and mRecorderUseByMe track whether this
 * session still has to stop, cancel or reset the engine and recorder, and doTerminate releases
 * both on errors.
 */
package com.lanvatia.aiengine;

import android.content.Context;
import android.media.AudioManager;

import com.lanvatia.aiengine.inner.AILog;
import com.lanvatia.aiengine.inner.CommonSdk;
import com.lanvatia.aiengine.inner.CommonSdkCallback;
import com.lanvatia.aiengine.inner.ErrIdException;
import com.lanvatia.aiengine.inner.FUN;
import com.lanvatia.aiengine.inner.LogUpper;
import com.lanvatia.aiengine.inner.SharedExecutor;
import com.lanvatia.media.RecordParam;
import com.lanvatia.media.Recorder;
import com.lanvatia.media.RecorderException;

import java.util.Arrays;

import org.json.JSONObject;

class EvalByRecord extends Eval {
  private final CommonSdk mAgn;
  /**
   * A copy of the audio source's record parameters, taken at construction and used for every
   * recorder start.
   */
  private final RecordParam recordParam;

  private AudioManager mAudioManager;

  private final Object mLock = new Object();
  private EvalResultListener mResultListener = null;
  private String mTokenId = null;
  /**
   * Set in onRecordStop and attached to every result fired afterwards; it stays null until the
   * recorder reports a stop.
   */
  private String mRecFilePath = null;

  private boolean mStarted = false;
  private boolean mStopped = false;
  private boolean mCanceled = false;
  /**
   * Both flags are volatile because isTerminated() and isStopped() read them without mLock;
   * mInnerAutoStopped means the recording ended without stop() having been called.
   */
  private volatile boolean mTerminated = false;
  private volatile boolean mInnerAutoStopped = false;

  private boolean mRecvedLast = false;
  private boolean mFiredLast = false;

  /**
   * These flags are true from a successful start until this session stops, cancels or resets the
   * engine or recorder, which keeps each teardown from running twice.
   */
  private boolean mAgnUseByMe = false;
  private boolean mRecorderUseByMe = false;

  EvalByRecord(Engine egn, AudioSrc.InnerRecorder audio_src) {
    mAgn = egn.innerEgn();

    recordParam = new RecordParam(audio_src.recordParam);
  }

  @Override
  protected boolean isTerminated() {
    return mTerminated;
  }

  @Override
  protected boolean isStopped() {
    // True once the caller has stopped the session, and also once the recorder has ended on its
    // own.
    return mStopped || mInnerAutoStopped;
  }

  @Override
  protected RetValue start(Context ctx, StringBuilder tokenIdBuf, JSONObject param, EvalResultListener lsnr) {
    ReplaceUserIdOfParam(param);

    final String text = (param != null) ? param.toString() : null;
    AILog.i("lanvatia", "EvalByRecord.start(): " + text);
    LogUpper.singleton().append("EvalByRecord.start", null);

    RetValue ret;
    synchronized (mLock) {
      if (null == ctx) {
        ret = RetValue.err(900002, "the argument 'context' is null");
        LogUpper.singleton().append("EvalByRecord.start_ret", ret.toString());
        return ret;
      }

      if (null == param) {
        ret = RetValue.err(900002, "the argument 'param' is null");
        LogUpper.singleton().append("EvalByRecord.start_ret", ret.toString());
        return ret;
      }

      if (null == text) {
        ret = RetValue.err(900004, "make start-text fail: encode json to string fail");
        LogUpper.singleton().append("EvalByRecord.start_ret", ret.toString());
        return ret;
      }

      if (mStarted) {
        ret = RetValue.err(900005, "don't call 'start' repeatedly");
        LogUpper.singleton().append("EvalByRecord.start_ret", ret.toString());
        return ret;
      }

      // audio record permission
      if (!Recorder.recordPermissionGranted(ctx)) {
        ret = RetValue.err(900007, "permission.RECORD_AUDIO not granted");
        LogUpper.singleton().append("EvalByRecord.start_ret", ret.toString());
        return ret;
      }

      // recorder is in use?
      if (Recorder.sharedInstance().isInUse()) {
        ret = RetValue.err(900008, "the recorder is in use");
        LogUpper.singleton().append("EvalByRecord.start_ret", ret.toString());
        return ret;
      }

      // start the recorder
      try {
        LogUpper.singleton().append("Recorder.start", recordParam.toString());
        // The recorder starts before the engine, and its callbacks also take mLock, so frames
        // arriving during start wait until mStarted is set; if start then fails, those frames are
        // dropped by the !mStarted check.
        Recorder.sharedInstance().start(ctx, recordParam, new _RecorderListener(this));
      } catch (RecorderException e) {
        ret = RetValue.err(900009, "recorder.start() fail: " + e.getMessage(), e);
        LogUpper.singleton().append("EvalByRecord.start_ret", ret.toString());
        return ret;
      }

      // start the evaluator
      final byte[] tokenIdBytes = new byte[64];
      try {
        Arrays.fill(tokenIdBytes, (byte) 0);
        final EvalByRecord eval = this;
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
        // stop the recorder
        LogUpper.singleton().append("Recorder.reset", null);
        // Reset so the recorder does not keep running for a session that never started.
        Recorder.sharedInstance().reset();

        ret = RetValue.err(e.errId, e.error, e);
        LogUpper.singleton().append("EvalByRecord.start_ret", ret.toString());
        return ret;
      }

      // All ownership flags are set together, only after both the recorder and the engine started.
      mStarted = true;
      mResultListener = lsnr;
      mRecorderUseByMe = true;
      mAgnUseByMe = true;

      mTokenId = FUN.bytesToUTF8String(tokenIdBytes);

      tokenIdBuf.setLength(0);
      tokenIdBuf.append(mTokenId);

      ret = RetValue.ok();
      LogUpper.singleton().append("EvalByRecord.start_ret", "ok " + mTokenId);

      return ret;
    }
  }

  @Override
  protected RetValue feed(byte[] data, int size) {
    // Audio comes from the recorder, so caller data is ignored and this always succeeds.
    return RetValue.ok();
  }

  @Override
  protected RetValue stop() {
    final LogUpper upper = LogUpper.singleton();
    AILog.i("lanvatia", "EvalByRecord.stop()");
    LogUpper.singleton().append("EvalByRecord.stop", null);

    RetValue ret;
    synchronized (mLock) {
      if (!mStarted) {
        ret = RetValue.err(900005, "don't call 'stop' before start ok");
        LogUpper.singleton().append("EvalByRecord.stop_ret", ret.toString());
        return ret;
      }

      if (mStopped) {
        ret = RetValue.err(900005, "don't call 'stop' after stop");
        LogUpper.singleton().append("EvalByRecord.stop_ret", ret.toString());
        return ret;
      }

      if (mCanceled) {
        ret = RetValue.err(900005, "don't call 'stop' after cancel");
        LogUpper.singleton().append("EvalByRecord.stop_ret", ret.toString());
        return ret;
      }

      if (mTerminated) {
        ret = RetValue.ok();
        LogUpper.singleton().append("EvalByRecord.stop_ret", "ok - terminate");
        return ret;
      }

      // stop() only stops the recorder; the engine is stopped later, in onRecordStop, when the
      // recorder reports it has stopped. If the recorder already stopped on its own, nothing is
      // stopped here.
      if (mRecorderUseByMe) {
        upper.append("Recorder.stop", null);
        Recorder.sharedInstance().stop();
        mRecorderUseByMe = false;
      }

      mStopped = true;

      ret = RetValue.ok();
      LogUpper.singleton().append("EvalByRecord.stop_ret", "ok");
      return ret;
    }
  }

  @Override
  protected void cancel() {
    final LogUpper upper = LogUpper.singleton();
    AILog.i("lanvatia", "EvalByRecord.cancel()");
    LogUpper.singleton().append("EvalByRecord.cancel", null);

    synchronized (mLock) {
      if (!mStarted) {
        LogUpper.singleton().append("EvalByRecord.cancel_ret", null);
        return;
      }

      if (mCanceled) {
        LogUpper.singleton().append("EvalByRecord.cancel_ret", null);
        return;
      }

      if (mTerminated) {
        LogUpper.singleton().append("EvalByRecord.cancel_ret", null);
        return;
      }

      // The engine is cancelled whether or not this session still owns it, for example after
      // onRecordStop has already stopped it.
      if (mAgnUseByMe) {
        mAgn.aiengine_cancel_all();
        mAgnUseByMe = false;
      } else {
        mAgn.aiengine_cancel_all();
      }

      // The stop is reported to RecorderNotify here directly; any onRecordStop that reaches this
      // session afterwards waits on mLock and is then discarded because mCanceled is set.
      if (mRecorderUseByMe) {
        upper.append("Recorder.reset", null);
        Recorder.sharedInstance().reset();
        mRecorderUseByMe = false;

        // fake the recorder calling onRecordStop()
        RecorderNotify.sharedInstance().fireOnStop();
      }

      mCanceled = true;
      LogUpper.singleton().append("EvalByRecord.cancel_ret", null);
    }
  }

  /**
   * Callers hold mLock. The method is idempotent through mTerminated, and it releases only what
   * this session still owns: the engine by cancel_all, the recorder by reset.
   */
  private void doTerminate() {
    final LogUpper upper = LogUpper.singleton();
    if (mTerminated) {
      return;
    }

    if (mAgnUseByMe) {
      mAgn.aiengine_cancel_all();
      mAgnUseByMe = false;
    }

    if (mRecorderUseByMe) {
      upper.append("Recorder.reset", null);
      Recorder.sharedInstance().reset();
      mRecorderUseByMe = false;

      // fake the recorder calling onRecordStop()
      RecorderNotify.sharedInstance().fireOnStop();
    }

    mTerminated = true;
  }

  private void onEvalResult(EvalResult result) {
    AILog.n("lanvatia","EvalByRecord.onEvalResult(): " + result);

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

      LogUpper.singleton().append("EvalByRecord.onEvalResult", result.tokenId() + " " + type);
    }

    synchronized (mLock) {
      AILog.i("lanvatia", "synchronized EvalByRecord.onEvalResult()");
      if (!mStarted) {
        AILog.n("lanvatia", "discard result: the eval has not started");
        return;
      }

      if (mCanceled) {
        AILog.n("lanvatia", "discard result: the eval has been canceled");
        return;
      }

      if (mRecvedLast) {
        AILog.w("lanvatia", "received result after eof");
      }

      if (mFiredLast) {
        AILog.n("lanvatia",
          "discard result: the eval has already fired the eof result"
        );
        return;
      }

      boolean is_same_token = (null != mTokenId && null != result.tokenId() && mTokenId.equals(result.tokenId()));

      if (!is_same_token) {
        AILog.e("lanvatia", "the tokenId not match, expect " + mTokenId + ", but " +
          result.tokenId());
      }

      if (result.isLast() && is_same_token) {
        mRecvedLast = true;
      }

      // An error result for this session's token tears down both the engine and the recorder
      // through doTerminate, but the result itself is still fired below.
      if (result.type() == EvalResult.Type.ERROR && is_same_token) {
        AILog.n("lanvatia",
          "result is an error, so stop inner aiengine and recorder if they're not stopped."
        );

        doTerminate();
      }

      if (!mFiredLast) {
        // The recording file path is null until the recorder has reported a stop.
        result.setRecFilePath(mRecFilePath);
        FireEvalResult(mResultListener, mTokenId, result);
        if (result.isLast()) {
          mFiredLast = true;
        }
      }
    }
  }

  private void onRecordStart() {
    AILog.i("lanvatia", "EvalByRecord.onRecordStart()");
    LogUpper.singleton().append("EvalByRecord.onRecordStart", null);

    synchronized (mLock) {
      if (!mStarted) {
        AILog.n("lanvatia", "discard onRecordStart: the eval has not start success");
        return;
      }

      if (mCanceled) {
        AILog.n("lanvatia", "discard onRecordStart: the eval has been canceled");
        return;
      }

      if (mTerminated) {
        AILog.n("lanvatia",
          "discard onRecordStart: the eval has been terminated"
        );
        return;
      }

      // The start is forwarded to RecorderNotify only while the session is active.
      RecorderNotify.sharedInstance().fireOnStart();
    }
  }

  private void onRecorderFrame(byte[] data) {
    AILog.d("lanvatia", "EvalByRecord.onRecorderFrame()");

    synchronized (mLock) {
      if (!mStarted) {
        AILog.n("lanvatia", "discard onRecorderFrame: the eval has not start success");
        return;
      }

      if (mCanceled) {
        AILog.n("lanvatia", "discard onRecorderFrame: the eval has been canceled");
        return;
      }

      if (mTerminated) {
        AILog.n("lanvatia",
          "discard onRecorderFrame: the eval has been terminated"
        );
        return;
      }

      // Frames are fed only while this session still owns the engine; after onRecordStop has
      // stopped it, late frames are silently ignored.
      try {
        if (mAgnUseByMe) {
          mAgn.aiengine_feed(data, data.length);
        }
      } catch (ErrIdException e) {
        // A feed failure becomes a synthetic last error result carrying this session's token, so
        // it follows the same one-last-result rule as engine results.
        EvalResult result = new EvalResult();
        result.setTokenId(mTokenId);
        result.setIsLast(true);
        result.setType(EvalResult.Type.ERROR);
        result.setTextAsError(e.errId, e.error);
        result.setRecFilePath(mRecFilePath);

        doTerminate();
        if (!mFiredLast) {
          FireEvalResult(mResultListener, mTokenId, result);
          mFiredLast = true;
        }
      }
    }
  }

  private void onRecordStop(String recFilePath) {
    AILog.i("lanvatia", "EvalByRecord.onRecordStop()");
    LogUpper.singleton().append("EvalByRecord.onRecordStop", null);

    synchronized (mLock) {
      if (!mStarted) {
        AILog.n("lanvatia", "discard onRecordStop: the eval has not start success");
        return;
      }

      if (mCanceled) {
        AILog.n("lanvatia", "discard onRecordStop: the eval has been canceled");
        return;
      }

      if (mTerminated) {
        AILog.n("lanvatia",
          "discard onRecordStop: the eval has been terminated"
        );
        return;
      }

      // The recorder has already stopped, so neither stop() nor doTerminate should stop or reset
      // it again.
      mRecorderUseByMe = false;
      mRecFilePath = recFilePath;
      // If the recording ended without stop(), isStopped() still reports true through
      // mInnerAutoStopped.
      if (!mStopped) {
        mInnerAutoStopped = true;
      }

      try {
        if (mAgnUseByMe) {
          // Stopping the engine once recording ends lets it produce its final result; clearing
          // mAgnUseByMe keeps doTerminate from cancelling it afterwards.
          mAgn.aiengine_stop();
          mAgnUseByMe = false;
        }
      } catch (ErrIdException e) {
        EvalResult result = new EvalResult();
        result.setTokenId(mTokenId);
        result.setIsLast(true);
        result.setType(EvalResult.Type.ERROR);
        result.setTextAsError(e.errId, e.error);
        result.setRecFilePath(mRecFilePath);

        doTerminate();
        if (!mFiredLast) {
          FireEvalResult(mResultListener, mTokenId, result);
          mFiredLast = true;
        }
      }
    }
  }

  private void onRecordException(RecorderException err) {
    AILog.i("lanvatia", "EvalByRecord.onRecordException()");
    LogUpper.singleton().append("EvalByRecord.onRecordException", err.getMessage());

    synchronized (mLock) {
      if (!mStarted) {
        AILog.n("lanvatia", "discard onRecordException: the eval has not start success");
        return;
      }

      if (mCanceled) {
        AILog.n("lanvatia", "discard onRecordException: the eval has been canceled");
        return;
      }

      if (mTerminated) {
        AILog.n("lanvatia",
          "discard onRecordException: the eval has been terminated"
        );
        return;
      }

      // fire error to listener
      // and set mTerminated to true
      EvalResult result = new EvalResult();
      result.setTokenId(mTokenId);
      result.setIsLast(true);
      result.setType(EvalResult.Type.ERROR);
      result.setTextAsError(900010, err.getMessage());
      result.setRecFilePath(mRecFilePath);

      doTerminate();
      if (!mFiredLast) {
        FireEvalResult(mResultListener, mTokenId, result);
        mFiredLast = true;
      }
    }
  }

  /**
   * A static class holding an explicit reference to the session; pause and resume events are
   * ignored.
   */
  private static class _RecorderListener implements Recorder.Listener {
    private final EvalByRecord mEval;

    _RecorderListener(EvalByRecord eval) {
      mEval = eval;
    }

    @Override
    public void onRecordStart(Recorder recorder) {
      LogUpper.singleton().append("Recorder.onstart", null);
      mEval.onRecordStart();
    }

    @Override
    public void onRecordFrame(Recorder recorder, byte[] data) {
      mEval.onRecorderFrame(data);
    }

    @Override
    public void onRecordPause(Recorder recorder) {}

    @Override
    public void onRecordResume(Recorder recorder) {}

    @Override
    public void onRecordStop(Recorder recorder, String recFilePath, double duration) {
      LogUpper.singleton().append("Recorder.onstop", null);

      // RecorderNotify is told about the stop before the session handler runs, so it is notified
      // even when the session then discards the callback.
      RecorderNotify.sharedInstance().fireOnStop();
      mEval.onRecordStop(recFilePath);
    }

    @Override
    public void onRecordException(Recorder recorder, RecorderException err) {
      LogUpper.singleton().append("Recorder.onerror", null);

      RecorderNotify.sharedInstance().fireOnStop();
      mEval.onRecordException(err);
    }
  }
}
