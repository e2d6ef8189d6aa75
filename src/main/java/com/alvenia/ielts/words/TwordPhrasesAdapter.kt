/*
 * Binds each TwordPhrase into one row. pcontent goes to tv_hwd and pcn goes to tv_inner_tran.
 */
package com.alvenia.ielts.words

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvenia.ielts.R
import com.alvenia.ielts.words.bean.TwordPhrase

/**
 * The layout passed in must contain both of those view ids.
 */
class TwordPhrasesAdapter(layoutResId: Int) :
    BaseQuickAdapter<TwordPhrase, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: TwordPhrase) {
        holder.setText(R.id.tv_hwd, item.pcontent)
        holder.setText(R.id.tv_inner_tran, item.pcn)

    }
}
