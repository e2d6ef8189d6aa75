/*
 * Opens the report screen for a tapped evaluation record unless its isSub value is 3, in which
 * case it only shows the in-progress toast.
 */
package com.alvenia.ielts.ui.page

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvenia.ielts.network.resp.CreateAiSpokenRecordResp

/**
 * 口语评估记录点击监听器
 */
class AIpartInfoActivityInitViewClosure2x1(
    private val recordAdapter: BaseQuickAdapter<CreateAiSpokenRecordResp, BaseViewHolder>,
    private val activity: AIpartInfoActivity
) : OnItemClickListener {
    
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads from the typed record adapter instead of the untyped argument, so this listener
        // must be attached to that same adapter for the position to match.
        val item = recordAdapter.getItem(position)
        if (item.isSub == 3) {
            activity.showToast("AI评估中")
        } else {
            val intent = Intent(activity.mContext, PingGuBaoGaoActivity::class.java)
            intent.putExtra("id", item.id)
            activity.startActivity(intent)
        }
    }
}
