/*
 * Binds the top sample switcher: the row with selected == 1 uses fragment.c1 for its number and
 * label and shows img, while every other row uses c2 and hides img.
 */
package com.alvenia.ielts.ui.fragments

import android.widget.TextView
import com.alvenia.ielts.R
import com.alvenia.ielts.network.resp.GetIdeasResp
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 外教示范顶部切换列表，选中项用主文字色
 */
class ForeignDemonstrationFragmentTopAdapterClosure2x1(
    private val fragment: ForeignDemonstrationFragment,
    layoutResId: Int
) : BaseQuickAdapter<GetIdeasResp, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: GetIdeasResp) {
        val selected = item.selected == 1
        val color = if (selected) fragment.c1 else fragment.c2
        // Labels come from layoutPosition, so the second row reads "2" and "示范2".
        holder.setText(R.id.index, "${holder.layoutPosition + 1}")
        holder.setText(R.id.tv_name, "示范${holder.layoutPosition + 1}")
        // Color and visibility are set in both cases, since recycled holders keep the last row's
        // state.
        holder.getView<TextView>(R.id.index).setTextColor(color)
        holder.getView<TextView>(R.id.tv_name).setTextColor(color)
        holder.setGone(R.id.img, !selected)
    }
}
