// Stand-in for Qiniu's LogUtil (com.qiniu.android.utils): writes the messages to android.util.Log.
package com.qiniu.android.utils;

import android.util.Log;

public final class LogUtil {

    private static final String TAG = "QiniuAndroidSDK";

    private LogUtil() {
    }

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
