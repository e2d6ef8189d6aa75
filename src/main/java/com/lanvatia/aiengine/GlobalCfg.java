/*
 * Process-wide settings: the user id is cached here and also pushed to the LogUpper singleton,
 * while the log-upload flag lives only in LogUpper.
 */
package com.lanvatia.aiengine;

import com.lanvatia.aiengine.inner.LogUpper;

public class GlobalCfg {


    private static String _userId = "";

    public static String getUserId() {
        return _userId;
    }

    public static void setUserId(String userId) {
        GlobalCfg._userId = userId;
        LogUpper.singleton().setUserId(userId);
    }


    public static boolean isLogUpEnable() {
        return LogUpper.singleton().isEnable();
    }

    public static void setLogUpEnable(boolean enable) {
        LogUpper.singleton().setEnable(enable);
    }

}
