/*
 * An HTTP callback for creating an AI speaking record. On success, it launches on the activity's
 * lifecycleScope and builds the question list JSON on IO. It then opens the target screen with
 * that JSON, the spoken bean and the newly returned record.
 */
package com.alvenia.ielts.ui.page

import android.content.Intent

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.GsonUtils
import com.alvenia.ielts.network.MyHttpCallBack
import com.alvenia.ielts.network.resp.CreateAiSpokenRecordResp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OralQuestionInfoActivityNewInitListerClosure2x2 internal constructor(
    private val activity: OralQuestionInfoActivityNew,
    private val intent: Intent
) : MyHttpCallBack<CreateAiSpokenRecordResp> {
    override fun onSuccess(data: CreateAiSpokenRecordResp, msg: String) {
        // lifecycleScope cancels this coroutine when the activity is destroyed, so startActivity
        // is not reached after that.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            val spokenJson: String = withContext(Dispatchers.IO) {
                GsonUtils.toJson(activity.mSpokenQuestionInfoBeans)
            }
            intent.putExtra("spokenListBean", activity.mSpokenBean)
            intent.putExtra("jsonStr", spokenJson)
            // This passes the response just received, while the suspend-block variant passes
            // mCreateAiSpokenRecordResp_mk stored on the activity.
            intent.putExtra("mCreateAiSpokenRecordResp", data)
            activity.startActivity(intent)
        }
    }

    override fun onFail(msg: String?) {
    }
}
