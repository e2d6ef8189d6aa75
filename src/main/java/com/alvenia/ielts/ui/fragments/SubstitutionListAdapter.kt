/*
 * Binds each substitution entry into a numbered row and reads the owning fragment's hidetranslate
 * flag to decide whether the translation is shown.
 */
package com.alvenia.ielts.ui.fragments

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvenia.ielts.R
import com.alvenia.ielts.bean.SubstitutionListBean

class SubstitutionListAdapter(
    private val fragment: QuestionAnalysisFragment,
    layoutResId: Int
): BaseQuickAdapter<SubstitutionListBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: SubstitutionListBean) {
        holder.setText(R.id.synonymous, item.synonymous)
        holder.setText(R.id.substitution, item.substitution)
        holder.setText(R.id.translate, item.translate)
        // layoutPosition is zero-based, so the first row reads "1.".
        holder.setText(R.id.tv_index, "${holder.layoutPosition + 1}.")
        // When hidetranslate is true, the translation view is gone.
        holder.setGone(R.id.translate, fragment.hidetranslate)
    }
}
