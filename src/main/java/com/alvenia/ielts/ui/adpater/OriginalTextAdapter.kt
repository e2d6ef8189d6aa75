/*
 * Shows rows of English text with an optional translation below each one. Three setters change the
 * data, the text size and whether translations show, and each one redraws every row. Both
 * languages are parsed from HTML on every bind.
 */
package com.alvenia.ielts.ui.adpater

import android.text.Html
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.alvenia.ielts.ui.custom.OriginalTextAdapterItem

class OriginalTextAdapter :
    RecyclerView.Adapter<OriginalTextAdapter.ViewHolder>() {
    private val textList = arrayListOf<TextBean>()
    /**
     * When false, translations are set to `GONE` and take no space.
     */
    private var isShowCn = false
    /**
     * Text size applies to both languages. It starts at 16 (a `textSize` value, in sp).
     */
    private var textSize = 16f

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(OriginalTextAdapterItem(parent.context))
    }

    override fun getItemCount(): Int {
        return textList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entity = textList[position]

        // Results of two characters or fewer are kept whole. For example, "Hi\n\n" (4 characters)
        // becomes "Hi". The translation is not trimmed.
        val text = Html.fromHtml(entity.en, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Android 在 Html.fromHtml 制作的CharSequence的最后会多2个`\n`,手动去除一下
        val formatText = if (text.length > 2) text.removeRange(text.length - 2, text.length) else text
        holder.view.en.text = formatText
        holder.view.en.textSize = textSize

        holder.view.cn.text = Html.fromHtml(entity.cn, HtmlCompat.FROM_HTML_MODE_LEGACY)
        holder.view.cn.textSize = textSize
        holder.view.cn.visibility = if (isShowCn) View.VISIBLE else View.GONE

    }

    public fun setData(list: List<TextBean>) {
        textList.clear()
        textList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * The new size appears only after the full redraw that `notifyDataSetChanged` triggers.
     */
    public fun setTextSize(size: Float) {
        textSize = size
        notifyDataSetChanged()
    }

    public fun showCn(isShowCn: Boolean) {
        this.isShowCn = isShowCn
        notifyDataSetChanged()
    }

    data class TextBean(var en: String = "", var cn: String = "")


    class ViewHolder(itemView: OriginalTextAdapterItem) : RecyclerView.ViewHolder(itemView) {
        val view = itemView
    }

}
