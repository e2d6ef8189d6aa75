/*
 * Binds each analysis entry to one row, putting the entry's answer text into the tv_name view of
 * the layout passed to the constructor.
 */
package com.alvenia.ielts.ui.fragments

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvenia.ielts.R
import com.alvenia.ielts.bean.GetAnalysisBean

class AnalysisListAdapter(
    layoutResId: Int
): BaseQuickAdapter<GetAnalysisBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: GetAnalysisBean) {
        holder.setText(R.id.tv_name, item.answer)
    }
}
