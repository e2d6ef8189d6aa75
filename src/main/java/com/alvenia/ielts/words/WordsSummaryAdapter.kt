/*
 * Binds each BWordBean to a card showing the headword and its review error count in red, which is
 * hidden when zero. It shows only the first translation as "pos. tranCn", or "--" when there is
 * none. A showTranFlag of 1 shows the translation and hides the v_hide cover, and any other value
 * does the reverse.
 */
package com.alvenia.ielts.words

import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvenia.ielts.R
import com.alvenia.ielts.words.bean.BWordBean

class WordsSummaryAdapter(layoutResId: Int) :
    BaseQuickAdapter<BWordBean, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: BWordBean) {

        holder.setText(R.id.tv_wordHead, item.wordHead)

        holder.setText(
            R.id.tv_errorcoutn,
            Html.fromHtml("错误 <font color='#FF717B'>${item.errorCountReview}</font> 次")
        )
        holder.setGone(R.id.tv_errorcoutn, item.errorCountReview == 0)

        if (!item.trans.isNullOrEmpty()) {
            val trans = item.trans[0]
            holder.setText(R.id.tv_one_tran, trans.pos + ". " + trans.tranCn)
        } else {
            holder.setText(R.id.tv_one_tran, "--")
        }


        if (1 == item.showTranFlag) {
            holder.setGone(R.id.v_hide, true)
            holder.setGone(R.id.tv_one_tran, false)
        } else {
            holder.setGone(R.id.v_hide, false)
            holder.setGone(R.id.tv_one_tran, true)
        }
    }


}
