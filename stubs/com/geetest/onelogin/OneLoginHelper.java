// Stand-in for Geetest OneLogin's OneLoginHelper (com.geetest.onelogin): one-click sign-in through the carrier is not available here, so every token request is answered with a failure and the app keeps its own SMS sign-in.
package com.geetest.onelogin;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.listener.AbstractOneLoginListener;

import org.json.JSONException;
import org.json.JSONObject;

public class OneLoginHelper {
    private static final String TAG = "OneLoginHelper";
    private static final OneLoginHelper INSTANCE = new OneLoginHelper();

    private OneLoginHelper() {
    }

    public static OneLoginHelper with() {
        return INSTANCE;
    }

    /** Answers on the main thread with status 500: no auth page is opened. */
    public void requestToken(OneLoginThemeConfig config, AbstractOneLoginListener listener) {
        JSONObject result = new JSONObject();
        try {
            result.put("status", 500);
            result.put("errorCode", "-20200");
            result.put("msg", "one-click login is not available");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Log.i(TAG, "requestToken: " + result);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            listener.onResult(result);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> listener.onResult(result));
        }
    }

    /** No auth page is ever shown by this stand-in, so there is nothing to close. */
    public void dismissAuthActivity() {
        Log.i(TAG, "dismissAuthActivity: no auth page is open");
    }
}
