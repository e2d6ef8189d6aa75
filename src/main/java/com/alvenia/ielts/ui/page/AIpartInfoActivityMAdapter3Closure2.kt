/*
 * Builds the Part3 question list adapter with the same layout and bindings as the Part1 factory,
 * so both lists look alike; each call returns a new adapter.
 */
package com.alvenia.ielts.ui.page

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvenia.ielts.R
import com.alvenia.ielts.bean.SpokenQuestionInfoBean

/**
 * Part3适配器工厂
 */
object AIpartInfoActivityMAdapter3Closure2 : () -> BaseQuickAdapter<SpokenQuestionInfoBean, BaseViewHolder> {
    override fun invoke(): BaseQuickAdapter<SpokenQuestionInfoBean, BaseViewHolder> =
        object : BaseQuickAdapter<SpokenQuestionInfoBean, BaseViewHolder>(R.layout.item_ai_question) {
            // Both views are set on each bind, since recycled rows keep their old text.
            override fun convert(holder: BaseViewHolder, item: SpokenQuestionInfoBean) {
                holder.setText(R.id.questionTranslate, item.questionTranslate)
                holder.setText(R.id.question, item.question)
            }
        }
}
