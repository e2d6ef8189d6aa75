/*
 * Handles the Boolean result of an HTTP call. A true result opens AiPingGuActivity, passing the
 * view model's ai_spoken_record_id under the "rid" extra, and finishes the current screen.
 */
package com.alvenia.ielts.ui.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alvenia.ielts.network.MyHttpCallBack
import com.alvenia.ielts.ui.page.AiPingGuActivity
import com.alvenia.ielts.ui.viewmodel.AISpokenViewModel

class AISpokenScreenAISpokenScreenClosure7x3x1(private val mContext: Context, private val mAISpokenViewModel: AISpokenViewModel) : MyHttpCallBack<Boolean>{

    override fun onSuccess(data: Boolean, msg: String) {
        //开始评估
        if (data) {
            mContext.startActivity(
                Intent(mContext, AiPingGuActivity::class.java).apply {
                    putExtra("rid", mAISpokenViewModel.ai_spoken_record_id)
                },
            )
            (mContext as? Activity)?.finish()
        }
    }

    /**
     * A failure, like a false result, leaves the screen as it is.
     */
    override fun onFail(msg: String?) {
    }
}
