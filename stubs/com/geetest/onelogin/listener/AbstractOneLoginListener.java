// Stand-in for Geetest OneLogin's AbstractOneLoginListener (com.geetest.onelogin.listener): receives the answer to a token request.
package com.geetest.onelogin.listener;

import org.json.JSONObject;

public abstract class AbstractOneLoginListener {
    public abstract void onResult(JSONObject jsonObject);
}
