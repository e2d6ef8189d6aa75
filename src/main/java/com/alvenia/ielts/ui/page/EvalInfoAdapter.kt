/*
 * Binds each Typing to one row: a two-digit sequence number derived from the row position,
 * followed by the item's wlacn, listen, read, spoken and write texts.
 */
package com.alvenia.ielts.ui.page

import android.content.Context
import com.alvenia.ielts.R
import com.alvenia.ielts.bean.eval.Typing
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 测评结果里每种分型的提升建议：编号、分型说明和听、读、说、写四项建议
 */
class EvalInfoAdapter(val mContext: Context, layoutResId: Int) : BaseQuickAdapter<Typing, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: Typing) {
        // layoutPosition is zero-based, so the first row shows "01" and the tenth shows "10".
        holder.setText(R.id.tv_num, String.format("%02d", holder.layoutPosition + 1))
        holder.setText(R.id.tv_tips, item.wlacn)
        holder.setText(R.id.tv_a, item.listen)
        holder.setText(R.id.tv_b, item.read)
        holder.setText(R.id.tv_c, item.spoken)
        holder.setText(R.id.tv_d, item.write)
    }
}
