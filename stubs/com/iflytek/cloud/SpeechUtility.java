// Stand-in for iFlytek MSC's SpeechUtility (com.iflytek.cloud): registers the app's "key=value,..." parameters (appid) once per process.
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SpeechUtility {

    private static SpeechUtility utility;

    private final Context context;
    private final Map<String, String> params;

    private SpeechUtility(Context context, Map<String, String> params) {
        this.context = context;
        this.params = params;
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (utility == null) {
            utility = new SpeechUtility(context.getApplicationContext(), parse(params));
        } else {
            utility.params.putAll(parse(params));
        }
        return utility;
    }

    /** Splits "k1=v1,k2=v2" into a map, as both createUtility and startEvaluating take their parameters. */
    static Map<String, String> parse(String params) {
        Map<String, String> map = new HashMap<>();
        if (params == null) return map;
        for (String pair : params.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
        }
        return map;
    }
}
