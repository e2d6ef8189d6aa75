/*
 * Handles the reply to a free-use request from the overlay on card 1, deciding whether that card
 * keeps its shortened list.
 */
package com.alvenia.ielts.ui.fragments

import com.alvenia.ielts.network.MyHttpCallBack

class VipNumCallBack(
    private val adapter: ReferenceSentenceAdapter,
    private val fragment: ReferenceSentencePatternsFragment
) : MyHttpCallBack<Int> {
    override fun onSuccess(data: Int, msg: String) {
        if (data > 0) {
            adapter.showVipTips = false
        } else {
            adapter.showVipTips = true
            fragment.showToast("暂无免费次数")
        }
        // Only position 1 is rebound, since it is the one card whose overlay reads showVipTips.
        adapter.notifyItemChanged(1)
    }

    override fun onFail(msg: String?) {

    }

}
