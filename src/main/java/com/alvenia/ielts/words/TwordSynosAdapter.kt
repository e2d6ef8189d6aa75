/*
 * Binds each synonym group to a row, showing its part of speech, its trimmed translation and a
 * nested list of its headwords. The group's hideFlag decides whether the nested list and the open
 * or closed arrow show. Tapping the toggle row flips that flag on the item itself, so expanded
 * state survives rebinding.
 */
package com.alvenia.ielts.words

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvenia.ielts.R
import com.alvenia.ielts.words.bean.HwdBean
import com.alvenia.ielts.words.bean.TwordSyno

class TwordSynosAdapter(layoutId: Int) :
    BaseQuickAdapter<TwordSyno, BaseViewHolder>(layoutId) {
    override fun convert(holder: BaseViewHolder, item: TwordSyno) {
        holder.setText(R.id.tv_pos, item?.pos)
        holder.setText(R.id.tv_twordsynos_tran, item?.tran?.trim())
        var recycler = holder.getView<RecyclerView>(R.id.rv_twordsynos_inner)
        // A new inner adapter is set on every bind, so a recycled row shows only this group's
        // hwds.
        recycler.adapter =
            object : BaseQuickAdapter<HwdBean, BaseViewHolder>(
                R.layout.item_twordsynos_in,
                item?.hwds
            ) {
                override fun convert(mHolder: BaseViewHolder, mHwdBean: HwdBean) {
                    mHolder.setText(R.id.tv_hwd, mHwdBean.w)
                }

            }
        // hideFlag 0 shows the inner list, anything else collapses it
        if (item?.hideFlag == 0) {
            recycler.visibility = View.VISIBLE
            holder.setImageResource(R.id.iv_jiantou, R.mipmap.icon_beici_open)
        } else {
            recycler.visibility = View.GONE
            holder.setImageResource(R.id.iv_jiantou, R.mipmap.icon_beici_close)
        }
        var hide_ll = holder.getView<LinearLayout>(R.id.ll_hide)
        hide_ll.setOnClickListener {
            // 1 - flag turns 0 into 1 and 1 into 0; notifyDataSetChanged then rebinds the rows so
            // the visibility and arrow follow the new value.
            item.hideFlag = 1 - item.hideFlag
            notifyDataSetChanged()
        }
    }

}
