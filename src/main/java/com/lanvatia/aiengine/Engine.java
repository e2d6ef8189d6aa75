/*
 * Wraps a native CommonSdk engine in a create, start, feed, stop, cancel and destroy lifecycle,
 * and adds static helpers for device id, serial number, provision and MAC queries. create builds
 * the engine on a new thread and reports the outcome through CreateCallback. start picks an Eval
 * subclass from the AudioSrc type and stores it in _curEval. feed, stop, cancel and destroy then
 * act on that Eval under the instance lock. Most calls and their results are appended to the
 * LogUpper singleton, which is given the app key and device id once. Serial numbers from the
 * native option call are cached per app key in a text file under the app's files directory, and
 * that file is read before native code is asked again.
 */
package com.lanvatia.aiengine;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.lanvatia.AIEngine;
import com.lanvatia.aiengine.inner.AILog;
import com.lanvatia.aiengine.inner.CommonSdk;
import com.lanvatia.aiengine.inner.ErrIdException;
import com.lanvatia.aiengine.inner.FUN;
import com.lanvatia.aiengine.inner.LogUpper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public final class Engine {

    public static final String LOG_TAG = "lanvatia";

    /**
     * Both methods run on the background thread that create starts, not on the caller's thread.
     */
    public interface CreateCallback {
        void onSuccess(final Engine egn);
        void onFail(final RetValue retVal);
    }

    /**
     * Shared SdkInfo; create sends its version string to native code before each engine is built.
     */
    public static final SdkInfo sdkInfo = SdkInfo.singleton();

    /**
     * Native engine wrapper owned by this instance: aiengine_new is called in the constructor and
     * aiengine_delete at most once in destroy.
     */
    private final CommonSdk mInnerEgn = new CommonSdk();
    /**
     * Guards destroy so the native engine is deleted once, even when both an explicit destroy and
     * finalize run.
     */
    private boolean mDestroyed = false;
    /**
     * Evaluation set by the last successful start; this file reads and writes it only under the
     * instance lock; cancel and destroy clear it, stop does not.
     */
    Eval _curEval = null;

    /**
     * 异步方式创建，结果由回调通知
     * @param ctxt android context
     * @param cfg 创建 engine 的配置，详细见说明文档
     * @param cb 创建结果由 callback 通知
     */
    public static void create(final Context ctxt, final JSONObject cfg, final CreateCallback cb) {
        // A null cfg is passed on as null, so the constructor reports error 900002 from the worker
        // thread through onFail instead of throwing here.
        final String strCfg = cfg != null ? cfg.toString() : null;
        AILog.i(LOG_TAG, "Engine.create(): " + strCfg);
        // Runs before the first log append, so the first create call that reaches it fixes the app
        // key and device id in LogUpper for later calls.
        _LogUpperPresetOnce(ctxt, cfg);
        LogUpper.singleton().append("Engine.create", strCfg != null ? strCfg : "null");
        // The version bytes go to native code with a zero first argument on the caller's thread,
        // before any engine is built.
        byte[] vn = sdkInfo.version.getBytes(Charset.forName("UTF-8"));
        AIEngine.aiengine_opt(0, AIEngine.AIENGINE_OPT_SET_VERSION_WRAP, vn, vn.length);
        // A new thread per call builds the engine; only ErrIdException is turned into onFail.
        new Thread(new Runnable() {
            @Override public void run() {
                try {
                    // The string length comes from FUN.strLen over the whole 128-byte buffer,
                    // decoded as UTF-8.
                    byte[] kDeviceIdBuf = new byte[128];
                    AIEngine.aiengine_get_device_id(kDeviceIdBuf, ctxt);
                    String deviceid = new String(kDeviceIdBuf, 0, FUN.strLen(kDeviceIdBuf, kDeviceIdBuf.length), FUN.UTF8_CHARSET);
                    LogUpper.singleton().append("Before Engine.create", "deviceid :"+ deviceid);
                    Engine egn = new Engine(ctxt, strCfg);
                    AILog.i(LOG_TAG, "create engine success <" + egn.hashCode() + ">");
                    LogUpper.singleton().append("Engine.create_cb", "ok");
                    kDeviceIdBuf[0] = 0;
                    AIEngine.aiengine_get_device_id(kDeviceIdBuf, ctxt);
                    deviceid = new String(kDeviceIdBuf, 0, FUN.strLen(kDeviceIdBuf, kDeviceIdBuf.length), FUN.UTF8_CHARSET);
                    LogUpper.singleton().append("Before Engine.create", "deviceid :"+ deviceid);
                    // A null callback is allowed; the outcome is then only logged.
                    if (cb != null)
                        cb.onSuccess(egn);
                } catch (ErrIdException e) {
                    // errId and message come from the exception, and its cause is carried into the
                    // RetValue.
                    RetValue retv = RetValue.err(e.errId, e.error, e.getCause());
                    AILog.e(LOG_TAG, "create engine fail: " + retv.toString());
                    LogUpper.singleton().append("Engine.create_cb", retv.toString());
                    if (cb != null)
                        cb.onFail(retv);
                }
            }
        }).start();
    }

    /**
     * Once-only flag for _LogUpperPresetOnce, read and set only while holding _LogUpperPresetLock.
     */
    private static boolean _LogUpperDidPreset = false;
    private static final Object _LogUpperPresetLock = new Object();
    /**
     * Without an appKey in cfg the app key stays unset, but the device id is still set and the
     * flag still flips, so an appKey in a later config never reaches LogUpper.
     */
    private static void _LogUpperPresetOnce(Context ctxt, JSONObject cfg) {
        LogUpper clog = LogUpper.singleton();
        synchronized (_LogUpperPresetLock) {
            if (!_LogUpperDidPreset) {
                try {
                    if (cfg != null && cfg.has("appKey")) {
                        clog.setAppKey(cfg.getString("appKey"));
                    }
                } catch (JSONException e) {
                    // pass
                }
                // getDeviceId returns null when the native call reports a non-zero rc, and
                // LogUpper then receives that null.
                clog.setDeviceId(getDeviceId(ctxt));
                _LogUpperDidPreset = true;
            }
        }
    }

    /**
     * Arguments are checked before native code is touched; 900002 marks an invalid argument in
     * this file, and any ErrIdException thrown here reaches create's catch and becomes onFail.
     */
    private Engine(Context ctxt, String cfg) throws ErrIdException {
        if (ctxt == null)
            throw ErrIdException.e(900002, "the argument 'context' is null");
        if (cfg == null)
            throw ErrIdException.e(900002, "the argument 'cfg' is null");
        mInnerEgn.aiengine_new(cfg, ctxt);
    }

    /**
     * tokenId is a caller-supplied builder that is handed to the Eval's start and logged after
     * success; a null audio source means externally fed audio.
     */
    public RetValue start(Context ctxt, AudioSrc recordParam, StringBuilder tokenId, JSONObject param, final EvalResultListener l) {
        AILog.i(LOG_TAG, "Engine.start()");
        RetValue ret;
        String strParam = (param != null) ? param.toString() : null;
        LogUpper.singleton().append("Engine.start", strParam != null ? strParam : "null");
        synchronized (this) {
            // An earlier evaluation blocks a new start only while it is neither stopped nor
            // terminated; 900005 marks a call made in the wrong state. For example, once the last
            // evaluation reports stopped, start may be called again without cancel.
            if (_curEval != null && !_curEval.isStopped() && !_curEval.isTerminated()) {
                ret = RetValue.err(900005, "don't call 'start' repeatedly");
                LogUpper.singleton().append("Engine.start_ret", ret.toString());
                return ret;
            }

            if (recordParam == null)
                recordParam = new AudioSrc.OuterFeed();

            Eval curEval;
            // Only these two AudioSrc subclasses are accepted; any other subclass is rejected with
            // 900002 before any Eval is created.
            if (recordParam instanceof AudioSrc.OuterFeed) {
                curEval = new EvalByFeed(this);
            } else if (recordParam instanceof AudioSrc.InnerRecorder) {
                curEval = new EvalByRecord(this, (AudioSrc.InnerRecorder)recordParam);
            } else {
                ret = RetValue.err(900002, "the argument 'audioSrc' is in invalid type");
                LogUpper.singleton().append("Engine.start_ret", ret.toString());
                return ret;
            }
            // On failure _curEval keeps the earlier evaluation, so feed and stop still address
            // that one.
            ret = curEval.start(ctxt, tokenId, param, l);
            if (ret.errId != 0) {
                LogUpper.singleton().append("Engine.start_ret", ret.toString());
                return ret;
            }

            _curEval = curEval;
            LogUpper.singleton().append("Engine.start_ret", "ok " + tokenId.toString());
            return ret;
        }
    }

    /**
     * Runs under the instance lock, so feed cannot interleave with start, stop or cancel on the
     * same Engine. It is logged to AILog only, not to LogUpper. After stop, _curEval is still set
     * and the call still goes to it.
     */
    public RetValue feed(byte[] audio, int len) {
        AILog.i(LOG_TAG, "Engine.feed()");
        synchronized (this) {
            if (_curEval == null)
                return RetValue.err(900005, "don't call 'feed' before start ok");
            return _curEval.feed(audio, len);
        }
    }

    /**
     * stop keeps _curEval, so a later feed or stop still reaches the same evaluation.
     */
    public RetValue stop() {
        AILog.i(LOG_TAG, "Engine.stop()");
        LogUpper.singleton().append("Engine.stop", null);
        synchronized (this) {
            if (_curEval == null) {
                RetValue ret = RetValue.err(900005, "don't call 'stop' before start ok");
                LogUpper.singleton().append("Engine.stop_ret", ret.toString());
                return ret;
            }
            RetValue ret = _curEval.stop();
            if (ret.errId != 0) {
                LogUpper.singleton().append("Engine.stop_ret", ret.toString());
                return ret;
            }
            LogUpper.singleton().append("Engine.stop_ret", "ok");
            return ret;
        }
    }

    /**
     * With a current evaluation only that one is cancelled and dropped; with none,
     * aiengine_cancel_all is called on the native engine instead.
     */
    public void cancel() {
        AILog.i(LOG_TAG, "Engine.cancel()");
        LogUpper.singleton().append("Engine.cancel", null);
        synchronized (this) {
            if (_curEval != null) {
                _curEval.cancel();
                _curEval = null;
            } else {
                mInnerEgn.aiengine_cancel_all();
            }
            LogUpper.singleton().append("Engine.cancel_ret", null);
        }
    }

    /**
     * Repeated calls only log and flush; the current evaluation is cancelled and dropped before
     * the native engine is deleted.
     */
    public void destroy() {
        AILog.i(LOG_TAG, "Engine.destroy()");
        LogUpper.singleton().append("Engine.destroy", null);
        synchronized (this) {
            if (!mDestroyed) {
                AILog.i(LOG_TAG, "destroy engine <" + hashCode() + ">");
                if (_curEval != null) {
                    _curEval.cancel();
                    _curEval = null;
                }
                mInnerEgn.aiengine_delete();
                mDestroyed = true;
            }
            LogUpper.singleton().append("Engine.destroy_ret", null);
            // Flushes on every call, including repeated ones after the engine is already
            // destroyed.
            LogUpper.singleton().flush();
        }
    }

    /**
     * Package-level accessors used by the Eval subclasses and by the static helpers, which take
     * the native handle through innerEgn().cEngine().
     */
    boolean isDestroyed() { return mDestroyed; }
    CommonSdk innerEgn() { return  mInnerEgn; }

    /**
     * Lets garbage collection release the native engine when destroy was never called; mDestroyed
     * turns a second destroy into logging only.
     */
    @Override protected void finalize() throws Throwable {
        destroy();
        super.finalize();
    }

    /**
     * Delegates to AILog; the log file setting is static and shared by all engines.
     */
    public static boolean setLogFile(File logFile) {
        return AILog.setLogFile(logFile);
    }

    public static File getLogFile() {
        return AILog.getLogFile();
    }

    /**
     * Returns null when the native call reports a non-zero rc; otherwise the buffer is decoded as
     * UTF-8 up to the length FUN.strLen gives.
     */
    public static String getDeviceId(Context ctxt) {
        byte[] buf = new byte[128];
        Arrays.fill(buf, (byte)0);
        int rc = AIEngine.aiengine_get_device_id(buf, ctxt);
        if (rc != 0) {
            AILog.e(LOG_TAG, "getDeviceId: aiengine_get_device_id() rc: " + rc);
            return null;
        }
        String deviceId = new String(buf, 0, FUN.strLen(buf, buf.length), FUN.UTF8_CHARSET);
        AILog.i(LOG_TAG, "getDeviceId: " + deviceId);
        return deviceId;
    }

    /**
     * Returns a JSON object with either serialNumber or an error string, and returns null only
     * when putting the error into the JSONObject throws. A cached file for the appKey is used
     * first. Otherwise the whole input is sent to native code with egn's handle, or 0 when egn is
     * null. The reply is parsed as JSON and its serialNumber is saved for the next call. Every
     * exit logs its result under Engine.getSerialNumber_ret.
     */
    private static JSONObject _innerGetSerialNumber(Context ctxt, Engine egn, JSONObject input) {
        String jsonStr = input != null ? input.toString() : null;
        LogUpper.singleton().append("Engine.getSerialNumber", (jsonStr != null) ? jsonStr : "null");
        JSONObject ret = new JSONObject();
        if (input == null) {
            AILog.e(LOG_TAG, "getSerialNumber: error, the 'input' is null");
            try {
                ret.put("error", "the 'input' is null");
            } catch (JSONException e) {
                return null;
            } finally {
                String rets = ret.toString();
                LogUpper.singleton().append("Engine.getSerialNumber_ret", rets != null ? rets : "null");
            }
            return ret;
        }

        String appKey = null;
        try {
            // A missing appKey leaves it null; then no cache file is read or written, and native
            // code is asked on each call.
            appKey = input.getString("appKey");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String serialNumber = _readSavedSerialNumber(ctxt, appKey);
        // A cached value is returned without calling native code; an empty file counts as no
        // cache.
        if (serialNumber != null && !serialNumber.isEmpty()) {
            try {
                ret.put("serialNumber", serialNumber);
                AILog.i(LOG_TAG, "getSerialNumber: " + ret.toString());
            } catch (JSONException e) {
                AILog.e(LOG_TAG, "getSerialNumber: JSONException " + e.getMessage());
                return null;
            } finally {
                String rets = ret.toString();
                LogUpper.singleton().append("Engine.getSerialNumber_ret", rets != null ? rets : "null");
            }
            return ret;
        }

        String cfgStr = null;
        try {
            // Native code receives this text, indented by 2 spaces, not the JSON object.
            cfgStr = input.toString(2);
        } catch (JSONException e) {
            AILog.e(LOG_TAG, "getSerialNumber: error, encode 'input' to string fail");
            try {
                ret.put("error", "encode 'input' to string fail");
            } catch (JSONException e2) {
                return null;
            } finally {
                String rets = ret.toString();
                LogUpper.singleton().append("Engine.getSerialNumber_ret", rets != null ? rets : "null");
            }
            return ret;
        }
        byte[] cfgData = cfgStr.getBytes(FUN.UTF8_CHARSET);
        // The buffer is at least 4096 bytes and at least one byte longer than the config, so a
        // zero follows the text; native code writes its reply into the same buffer. For example, a
        // 300-byte config gives 4096 and a 5000-byte config gives 5001.
        int kBufLen = Math.max(4096, cfgData.length + 1);
        byte[] cfgBuf = new byte[kBufLen];
        Arrays.fill(cfgBuf, (byte)0);
        System.arraycopy(cfgData, 0, cfgBuf, 0, cfgData.length);
        // rc is read as the reply length: positive means success, zero or negative means error.
        int rc = AIEngine.aiengine_opt(egn != null ? egn.innerEgn().cEngine() : 0, AIEngine.AIENGINE_OPT_GET_SERIAL_NUMBER, cfgBuf, cfgBuf.length);
        // a negative rc is an error code, not a length
        String cfg = new String(cfgBuf, 0, Math.min(Math.max(rc, 0), FUN.strLen(cfgBuf, cfgBuf.length)), FUN.UTF8_CHARSET);
        // The logged text is clipped to the smaller of rc floored at 0 and FUN.strLen; for
        // example, rc -3 logs an empty string, and rc 200 with strLen 150 logs 150 bytes.
        LogUpper.singleton().append("aiengine_opt_ret", cfg);
        if (rc <= 0) {
            AILog.e(LOG_TAG, "getSerialNumber: error, aiengine_opt() rc: " + rc);
            try {
                ret.put("error", "aiengine_opt() rc: " + rc);
            } catch (JSONException e) {
                return null;
            } finally {
                String rets = ret.toString();
                LogUpper.singleton().append("Engine.getSerialNumber_ret", rets != null ? rets : "null");
            }
            return ret;
        }
        // The reply is decoded the same way and then trimmed, so output made only of whitespace
        // counts as empty.
        cfg = new String(cfgBuf, 0, Math.min(rc, FUN.strLen(cfgBuf, cfgBuf.length)), FUN.UTF8_CHARSET).trim();
        if (cfg.isEmpty()) {
            AILog.e(LOG_TAG, "getSerialNumber: error, aiengine_opt() output empty");
            try {
                ret.put("error", "aiengine_opt() output empty");
            } catch (JSONException e) {
                return  null;
            } finally {
                String rets = ret.toString();
                LogUpper.singleton().append("Engine.getSerialNumber_ret", rets != null ? rets : "null");
            }
            return ret;
        }
        JSONObject oput = null;
        try {
            oput = new JSONObject(cfg);
        } catch (JSONException e) {
            AILog.e(LOG_TAG, "getSerialNumber: error, aiengine_opt() output invalid json: " + cfg);
            try {
                ret.put("error", "aiengine_opt() output invalid json");
            } catch (JSONException e1) {
                return null;
            } finally {
                String rets = ret.toString();
                LogUpper.singleton().append("Engine.getSerialNumber_ret", rets != null ? rets : "null");
            }
            return ret;
        }
        String gotSerialNumber = null;
        try {
            if (oput.has("serialNumber")) {
                gotSerialNumber = oput.getString("serialNumber");
                // This one fixed serial number is returned to the caller but never saved, so the
                // next call asks native code again.
                if (gotSerialNumber != null && !gotSerialNumber.equals("59e9-e290-2ee6-0048-4ba0")) {
                    File file = _getSerialNumberSaveFile(ctxt, appKey);
                    // Save failures are only logged; the caller still gets the native reply.
                    if(file != null) {
                        try {
                            FUN.saveStringFile(file, gotSerialNumber);
                        } catch (IOException e) {
                            AILog.e(LOG_TAG, "save serialNumber fail: " + e.getMessage());
                        }
                    } else {
                        AILog.e(LOG_TAG, "save serialNumber fail: file is null");
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The whole native reply is returned, including any fields besides serialNumber.
        AILog.i(LOG_TAG, "getSerialNumber: " + oput.toString());
        String rets = oput.toString();
        LogUpper.singleton().append("Engine.getSerialNumber_ret", rets != null ? rets : "null");
        return oput;
    }

    /**
     * Requires an engine so the native call uses its handle; a null engine throws at once.
     */
    public static JSONObject getSerialNumber(Context ctxt, Engine egn, JSONObject input) {
        if (egn == null) {
            throw new NullPointerException("param 'engine' should not null");
        }
        return _innerGetSerialNumber(ctxt, egn, input);
    }

    /**
     * Runs without an engine: the native call gets handle 0, and the device id is first queried
     * when READ_PHONE_STATE is granted.
     */
    @Deprecated
    public static JSONObject getSerialNumber(Context ctxt, JSONObject input) {
        forceCommonSdkPreGetDeviceId(ctxt);
        return _innerGetSerialNumber(ctxt, null, input);
    }

    /**
     * Queries the device id only when READ_PHONE_STATE is granted, and discards the result.
     */
    private static void forceCommonSdkPreGetDeviceId(Context ctxt) {
        if (ctxt.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            byte[] kDeviceIdBuf = new byte[128];
            AIEngine.aiengine_get_device_id(kDeviceIdBuf, ctxt);
        }
    }

    /**
     * Returns true when no file exists or appKey is null or blank, and false only when delete
     * fails.
     */
    public static boolean clearSavedSerialNumber(Context ctxt, String appKey) {
        AILog.i(LOG_TAG, "clearSavedSerialNumber of appKey: " + appKey);
        File file = _getSerialNumberSaveFile(ctxt, appKey);
        boolean res = true;
        if(file != null && file.exists()) {
            res = file.delete();
        }
        return res;
    }

    /**
     * A null or blank appKey gives null. Otherwise the name is built from the trimmed appKey, so
     * an appKey of " abc " maps to a name ending in _abc.txt. The file goes in external app files
     * when storage is mounted and that directory is available, and in internal files otherwise.
     */
    private static File _getSerialNumberSaveFile(Context ctxt, String appKey) {
        File fileDir = null;
        File file = null;

        if(appKey != null) {
            appKey = appKey.trim();
            if(!appKey.isEmpty()) {

                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    fileDir = ctxt.getExternalFilesDir(null);
                }

                if (fileDir == null) {
                    fileDir = ctxt.getFilesDir();
                }
                if (fileDir != null) {
                    String fileName = "lanvatia_serial_number_" + appKey + ".txt";
                    file = new File(fileDir, fileName);
                }
            }
        }
        AILog.i(LOG_TAG, "serialNumber file: " + (file != null ? file.getAbsolutePath() : null));
        return file;
    }

    /**
     * Returns null when there is no file for the appKey or reading fails.
     */
    private static String _readSavedSerialNumber(Context ctxt, String appKey) {
        File file = _getSerialNumberSaveFile(ctxt, appKey);

        String serialNumber = null;
        if(file != null && file.exists()) {
            try {
                serialNumber = FUN.readStringFile(file);
            } catch (IOException e) {
                AILog.e(LOG_TAG, "_readSavedSerialNumber fail: " + e.getMessage());
            }
        }
        AILog.i(LOG_TAG, "saved serialNumber: " + serialNumber);
        return serialNumber;
    }

    /**
     * Uses the same native option call and buffer sizing as the serial-number path, but with no
     * cache, no file save and no LogUpper entries; it returns the parsed reply or an error object.
     */
    private static JSONObject _innerGetProvision(Context ctxt, Engine egn, JSONObject input) {
        JSONObject ret = new JSONObject();
        if (input == null) {
            AILog.e(LOG_TAG, "reProvision: error, the 'input' is null");
            try {
                ret.put("error", "the 'input' is null");
            } catch (JSONException e1) {
                return null;
            }
            return ret;
        }
        String cfgStr = null;
        try {
            cfgStr = input.toString(2);
        } catch (JSONException e) {
            AILog.e(LOG_TAG, "reProvision: error, encode 'input' to string fail");
            try {
                ret.put("error", "encode 'input' to string fail");
            } catch (JSONException e1) {
                return null;
            }
            return ret;
        }
        byte[] cfgData = cfgStr.getBytes(FUN.UTF8_CHARSET);
        int kBufLen = Math.max(4096, cfgData.length + 1);
        byte[] cfgBuf = new byte[kBufLen];
        Arrays.fill(cfgBuf, (byte)0);
        System.arraycopy(cfgData, 0, cfgBuf, 0, cfgData.length);
        int rc = AIEngine.aiengine_opt(egn != null ? egn.innerEgn().cEngine() : 0, AIEngine.AIENGINE_OPT_GET_SERIAL_NUMBER, cfgBuf, cfgBuf.length);
        if (rc <= 0) {
            AILog.e(LOG_TAG, "reProvision: error, aiengine_opt() rc: " + rc);
            try {
                ret.put("error", "aiengine_opt() rc: " + rc);
            } catch (JSONException e) {
                return null;
            }
            return ret;
        }
        // The length is the smaller of rc and kBufLen; for example, rc 120 decodes 120 bytes, and
        // rc 9000 with a 4096-byte buffer decodes 4096.
        String cfg = new String(cfgBuf, 0, Math.min(rc, kBufLen), FUN.UTF8_CHARSET).trim();
        if (cfg.isEmpty()) {
            AILog.e(LOG_TAG, "reProvision: error, aiengine_opt() output empty");
            try {
                ret.put("error", "aiengine_opt() output empty");
            } catch (JSONException e) {
                return  null;
            }
            return ret;
        }
        JSONObject oput = null;
        try {
            oput = new JSONObject(cfg);
        } catch (JSONException e) {
            AILog.e(LOG_TAG, "reProvision: error, aiengine_opt() output invalid json: " + cfg);
            try {
                ret.put("error", "aiengine_opt() output invalid json");
            } catch (JSONException e1) {
                return null;
            }
            return ret;
        }
        return oput;
    }

    /**
     * Requires an engine so the native call uses its handle; a null engine throws at once.
     */
    public static JSONObject getProvision(Context ctxt, Engine egn, JSONObject input) {
        if (egn == null) {
            throw new NullPointerException("param 'engine' should not null");
        }
        return _innerGetProvision(ctxt, egn, input);
    }

    /**
     * Runs without an engine, with handle 0, after the same permission-gated device id query as
     * the serial-number variant.
     */
    @Deprecated
    public static JSONObject getProvision(Context ctxt, JSONObject input) {
        forceCommonSdkPreGetDeviceId(ctxt);
        return _innerGetProvision(ctxt, null, input);
    }

    public static class OPT {
        /**
         * A 64-byte buffer receives the reply; a negative n gives null, and otherwise n is passed
         * to the UTF-8 decoder as the length.
         */
        public static String getWifiMAC(Context ctxt, Engine egn) {
            byte[] buff = new byte[64];

            if (egn == null) {
                throw new NullPointerException("param 'engine' should not null");
            }
            int n = AIEngine.aiengine_opt(egn.innerEgn().cEngine(),
                                                  AIEngine.AIENGINE_OPT_GET_MAC_ADDR,
                                                  buff, 64);
            if (n < 0) {
                return null;
            }
            String wifiMAC = FUN.bytesToUTF8String(buff, n);
            return wifiMAC;
        }
    }

}
