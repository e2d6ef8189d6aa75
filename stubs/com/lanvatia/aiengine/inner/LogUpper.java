// Stand-in for the lanvatia SDK's LogUpper (com.lanvatia.aiengine.inner): instead of uploading, it keeps the SDK's call log as CSV
// lines in memory (the last 1000) and flush() writes them to the Android log.
package com.lanvatia.aiengine.inner;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.Locale;

public final class LogUpper {

    private static final String TAG = "lanvatia_logupper";
    private static final int MAX_LINES = 1000;

    private static final LogUpper instance = new LogUpper();

    public static LogUpper singleton() {
        return instance;
    }

    private final ArrayDeque<String> mLines = new ArrayDeque<>();
    private final SimpleDateFormat mTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    private boolean mEnable = true;
    private String mAppKey = "";
    private String mDeviceId = "";
    private String mUserId = "";

    private LogUpper() { }

    /** Adds one line: time, thread, app key, device id, user id, tag, message. */
    public synchronized void append(String tag, String msg) {
        if (!mEnable) return;
        String line = CSV.Quote(mTime.format(new Date())) + "," + Thread.currentThread().getId() + "," + CSV.Quote(mAppKey)
                + "," + CSV.Quote(mDeviceId) + "," + CSV.Quote(mUserId) + "," + CSV.Quote(tag) + "," + CSV.Quote(msg);
        if (mLines.size() == MAX_LINES) mLines.removeFirst();
        mLines.addLast(line);
    }

    /** Writes the kept lines to the Android log and forgets them. */
    public synchronized void flush() {
        while (!mLines.isEmpty()) Log.i(TAG, mLines.removeFirst());
    }

    public synchronized void setUserId(String userId) {
        mUserId = userId == null ? "" : userId;
    }

    public synchronized void setAppKey(String appKey) {
        mAppKey = appKey == null ? "" : appKey;
    }

    public synchronized void setDeviceId(String deviceId) {
        mDeviceId = deviceId == null ? "" : deviceId;
    }

    public synchronized boolean isEnable() {
        return mEnable;
    }

    /** Turning it off also drops the lines not yet flushed. */
    public synchronized void setEnable(boolean enable) {
        mEnable = enable;
        if (!enable) mLines.clear();
    }
}
