/*
 * Supplies a fresh adapter for the answer-idea list on each invoke; each row shows its 1-based
 * number, the ideas text and its translation.
 */
package com.alvenia.ielts.ui.fragments

import com.alvenia.ielts.R
import com.alvenia.ielts.network.resp.GetIdeasResp
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 外教示范答题思路列表
 */
internal object ForeignDemonstrationFragmentMAdapterClosure2 : Function0<BaseQuickAdapter<GetIdeasResp, BaseViewHolder>> {
    override fun invoke(): BaseQuickAdapter<GetIdeasResp, BaseViewHolder> {
        return object : BaseQuickAdapter<GetIdeasResp, BaseViewHolder>(R.layout.item_inner_idea) {
            override fun convert(holder: BaseViewHolder, item: GetIdeasResp) {
                // Numbering follows layoutPosition, so the third row shows "3" whatever the item
                // holds.
                holder.setText(R.id.tv_id, "${holder.layoutPosition + 1}")
                holder.setText(R.id.sentence, item.ideas)
                holder.setText(R.id.translate, item.translate)
            }
        }
    }

}
