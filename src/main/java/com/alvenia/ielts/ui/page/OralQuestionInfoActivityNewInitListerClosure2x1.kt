/*
 * Suspend block that serializes the activity's question list to JSON on the IO dispatcher. It then
 * attaches the JSON, the spoken bean and the stored record response to the given intent, and
 * starts that screen.
 */
package com.alvenia.ielts.ui.page

import android.content.Intent

import com.blankj.utilcode.util.GsonUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class OralQuestionInfoActivityNewInitListerClosure2x1(
    private val intent: Intent,
    private val activity: OralQuestionInfoActivityNew
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Serialize the question list off the main thread
        val spokenJson: String = withContext(Dispatchers.IO) {
            GsonUtils.toJson(activity.mSpokenQuestionInfoBeans)
        }
        // withContext returns to the caller's dispatcher, so the extras are added and the activity
        // started off the IO thread.
        intent.putExtra("spokenListBean", activity.mSpokenBean)
        intent.putExtra("jsonStr", spokenJson)
        intent.putExtra("mCreateAiSpokenRecordResp", activity.mCreateAiSpokenRecordResp_mk)
        activity.startActivity(intent)
    }
}
