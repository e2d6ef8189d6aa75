/*
 * Binds each spoken-topic card: title, quarter tag, exercise count, completed over total, progress
 * bar, a question tag and an optional image. Tag styles are picked per item from the quarter text
 * and from isNewQuestion. The card image loads through Glide only when imageUrl is non-empty.
 */
package com.alvenia.ielts.ui.fragments

import android.graphics.Color
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.text.HtmlCompat
import com.alvenia.ielts.R
import com.alvenia.ielts.bean.SpokenListBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 口语题目列表
 */
class OralFragmentNewMAdapterClosure2x1(
    private val fragment: OralFragmentNew,
    layoutResId: Int
) : BaseQuickAdapter<SpokenListBean, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: SpokenListBean) {
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_quarter, String.format(fragment.getString(R.string.quarterStr), item.quarter))
        // Checks run in order: a quarter containing "9-12" gets the first style, otherwise one
        // containing "1-4" gets the second, and anything else, such as "5-8", gets the third.
        when {
            item.quarter.contains("9-12") -> {
                holder.setBackgroundResource(R.id.tv_quarter, R.drawable.shape_kouyu_qianlv)
                holder.setTextColor(R.id.tv_quarter, Color.parseColor("#FF00CCCF"))
            }
            item.quarter.contains("1-4") -> {
                holder.setBackgroundResource(R.id.tv_quarter, R.drawable.shape_kouyu_qianju)
                holder.setTextColor(R.id.tv_quarter, Color.parseColor("#FFFF7B1E"))
            }
            else -> {
                holder.setBackgroundResource(R.id.tv_quarter, R.drawable.shape_kouyu_green)
                holder.setTextColor(R.id.tv_quarter, Color.parseColor("#FF10CB7D"))
            }
        }
        holder.setText(R.id.tv_exerciseNum, String.format(fragment.getString(R.string.exerciseNumStr), item.exerciseNum))
        // Completed and total are wrapped in font tags of two colors and parsed with HtmlCompat,
        // e.g. 3 of 10 shows "3/10".
        holder.setText(
            R.id.tv_completedNumber, HtmlCompat.fromHtml(
                "<font color='#141623'>" + item.completedNumber + "</font>/<font color='#9395A4'>" + item.total + "</font>",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        )
        // 0 hides the tag; 1, 2 and 3 each set background, text color and label through setTag.
        when (item.isNewQuestion) {
            0 -> holder.setVisible(R.id.tvNew, false)
            1 -> setTag(holder, R.drawable.bg_new_question_newnew, R.color.green, "新题")
            2 -> setTag(holder, R.drawable.bg_baoliu, R.color.c_FE6900, "保留")
            3 -> setTag(holder, R.drawable.bg_bikao, R.color.red, "必考")
            else -> holder.setVisible(R.id.tvNew, true)
        }
        val pbJindu = holder.getView<ProgressBar>(R.id.pb_jingdu)
        // Max is set first because ProgressBar clamps progress to the current max.
        pbJindu.max = item.total
        pbJindu.progress = item.completedNumber
        if (!item.imageUrl.isNullOrEmpty()) {
            Glide.with(context).load(item.imageUrl).into(holder.getView<ImageView>(R.id.imageUrl))
        }
    }

    /**
     * Shows the tag view and applies its background, color resource and text together.
     */
    private fun setTag(holder: BaseViewHolder, bg: Int, color: Int, text: String) {
        holder.setVisible(R.id.tvNew, true)
        holder.setBackgroundResource(R.id.tvNew, bg)
        holder.setTextColorRes(R.id.tvNew, color)
        holder.setText(R.id.tvNew, text)
    }
}
