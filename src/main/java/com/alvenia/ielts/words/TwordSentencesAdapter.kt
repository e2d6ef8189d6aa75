/*
 * Binds each TwordSentence row. The owning dialog's word and the sentence's scontent go to
 * TimeUtils.setTextviewColorAndBold for tv_scontent. scn is set plainly into tv_scn.
 */
package com.alvenia.ielts.words

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvenia.ielts.R
import com.alvenia.ielts.utils.TimeUtils
import com.alvenia.ielts.words.bean.TwordSentence

/**
 * The dialog is held so that every row reads its current word.
 */
class TwordSentencesAdapter(private val dlg: TwordSentencesDlg, layoutResId: Int, list: ArrayList<TwordSentence>?) :
    BaseQuickAdapter<TwordSentence, BaseViewHolder>(layoutResId, list) {
    override fun convert(holder: BaseViewHolder, item: TwordSentence) {
        TimeUtils.setTextviewColorAndBold(holder.getView<TextView>(R.id.tv_scontent), dlg.word, item.scontent)
        holder.setText(R.id.tv_scn, item.scn)

    }
}
