/*
 * Binds each Word in the list shared with the search screen to one result row, putting its word
 * and bref_cn values into the row's two text views.
 */
package com.alvenia.ielts.ui.page

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvenia.ielts.R
import com.alvenia.ielts.room.entity.Word

internal class WordResultAdapter constructor(layoutResId: Int, data: ArrayList<Word>) :
    BaseQuickAdapter<Word, BaseViewHolder>(layoutResId, data) {
    
    override fun convert(holder: BaseViewHolder, item: Word) {
        holder.setText(R.id.tv_word, item.word)
        holder.setText(R.id.tv_brefCn, item.bref_cn)
    }

}
