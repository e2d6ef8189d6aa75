// Stand-in for Umeng's analytics agent (com.umeng.analytics.MobclickAgent): events are written to the log instead of sent to the service.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.i(TAG, "event " + eventId + ": " + label);
    }
}
