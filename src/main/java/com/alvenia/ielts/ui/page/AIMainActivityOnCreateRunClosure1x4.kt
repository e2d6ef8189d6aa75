/*
 * Receives the engine-creation result and stores the engine on the activity, which the evaluation
 * runnable needs before it can start. Failures are only logged.
 */
package com.alvenia.ielts.ui.page

import android.util.Log
import com.lanvatia.aiengine.Engine
import com.lanvatia.aiengine.RetValue

class AIMainActivityOnCreateRunClosure1x4(private val activity: AIMainActivity) : Engine.CreateCallback {
    override fun onSuccess(engine: Engine) {
        activity.aiengine = engine
        Log.e(activity.TAG, "aiengine" + activity.aiengine!!)
    }

    override fun onFail(err: RetValue) {
        Log.e("TAG", err.errId.toString() + ", " + err.error)
    }
}
