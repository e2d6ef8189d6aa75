/*
 * Handles the reply carrying the remaining free practice count: if none is left, it shows a toast
 * and relabels the overlay; otherwise it opens the practice screen with the activity's record,
 * question JSON and bean.
 */
package com.alvenia.ielts.ui.page

import android.content.Intent
import com.alvenia.ielts.network.MyHttpCallBack

/**
 * 获取口语记录次数的回调
 */
class AIpartInfoActivityInitListerClosure1x1(
    private val activity: AIpartInfoActivity
) : MyHttpCallBack<Int> {
    
    override fun onSuccess(data: Int, msg: String) {
        // Zero and negative counts are both treated as none left.
        if (data <= 0) {
            activity.showToast("暂无免费次数")
            activity.viewBinding.overlayQuestion.text = "立即开通会员"
        } else {
            // 还有次数，进入口语练习页面
            val intent = Intent(activity.mContext, AISpokenActivity::class.java)
            intent.putExtra("mCreateAiSpokenRecordResp", activity.mCreateAiSpokenRecordResp)
            intent.putExtra("jsonStr", activity.jsonStr)
            intent.putExtra("mSpokenBean", activity.mSpokenBean)
            activity.startActivity(intent)
        }
    }
    
    override fun onFail(msg: String) {
    }
}
