/*
 * Binds one sentence row inside a reference-sentence card: a running number, the sentence and its
 * translation, with the translation hidden or shown from the parent card's GetSentenceBean, which
 * ReferenceSentenceAdapter shares with this adapter.
 */
package com.alvenia.ielts.ui.fragments

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvenia.ielts.R
import com.alvenia.ielts.bean.GetSentenceBean
import com.alvenia.ielts.bean.GetSentenceListBean

class InnerSentenceAdapter(
    list: ArrayList<GetSentenceListBean>?,
    private val item: GetSentenceBean,
    layoutResId: Int
) :
    BaseQuickAdapter<GetSentenceListBean, BaseViewHolder>(layoutResId, list) {
    override fun convert(holderInner: BaseViewHolder, itemInner: GetSentenceListBean) {

        // Rows are numbered from one, so position 0 shows 1.
        holderInner.setText(R.id.tv_id, (holderInner.layoutPosition + 1).toString())
        holderInner.setText(R.id.sentence, itemInner.sentence)
        holderInner.setText(R.id.translate, itemInner.translate)
        holderInner.setGone(R.id.translate, item.hidetranslate)
    }
}
