/*
 * Binds each word book to a list row, showing its title, word count and cover, and shows exactly
 * one of two row labels depending on the book's studying flag.
 */
package com.alvenia.ielts.words

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvenia.ielts.R
import com.alvenia.ielts.utils.loadImg
import com.alvenia.ielts.words.bean.WordBook

class DictionaryBookAdapter(val activity: DictionarySelActivity, layoutResId: Int): BaseQuickAdapter<WordBook, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: WordBook) {
        holder.setText(R.id.tv_bookTitle,item.bookTitle)
        holder.setText(R.id.tv_wordSize,"共 ${item.wordSize} 词")
        loadImg(holder.getView(R.id.iv_cover),activity.mContext,item.cover)

        // Only a studying value of 1 counts as current; any other value, such as 0, shows the
        // select label instead.
        if (item.studying ==1){
            holder.setVisible(R.id.tv_sel_book,false)
            holder.setVisible(R.id.tv_study,true)
        }else{
            holder.setVisible(R.id.tv_sel_book,true)
            holder.setVisible(R.id.tv_study,false)
        }

    }
}
