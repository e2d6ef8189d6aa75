/*
 * Handles the reply to a like-toggle request. On success it flips the answer's like flag, adjusts
 * the count and redraws that row. On failure nothing changes.
 */
package com.alvenia.ielts.ui.fragments

import com.alvenia.ielts.bean.SpeakingAnswer
import com.alvenia.ielts.network.MyHttpCallBack
import com.alvenia.ielts.ui.adpater.RecordAdapter

class OralQuestionFragmentInitRvClosure2x1x1 internal constructor(private val bean: SpeakingAnswer,
                                                                   private val adapter: RecordAdapter,
                                                                   private val position: Int) :
    MyHttpCallBack<Boolean> {
    override fun onSuccess(data: Boolean, msg: String) {
        // Unliking lowers the count but never below zero. For example, a likeNum of 0 gives num
        // -1, which is stored as 0.
        if (bean.isLike) {
            val num = bean.likeNum - 1
            bean.likeNum = if (num <= 0) 0 else num
            bean.isLike = false
        } else {
            bean.likeNum += 1
            bean.isLike = true
        }
        // Only the row at the position captured when this callback was built is redrawn.
        adapter.notifyItemChanged(position)
    }

    override fun onFail(msg: String?) {
    }
}
