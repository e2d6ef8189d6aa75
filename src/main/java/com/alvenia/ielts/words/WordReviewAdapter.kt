/*
 * Hand-built rows for reviewed words: convert fills an ItemView with the word, its first meaning
 * and an add icon, and shows or hides the meaning from the bean's showHideText flag.
 * showHideTextAll sets that flag on every bean and redraws, and add taps reach the Add2Note
 * listener with the word id as text.
 */
package com.alvenia.ielts.words

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvenia.ielts.R
import com.alvenia.ielts.words.bean.BWordBean

/**
 * 单词回顾列表：单词 + 可隐藏的释义 + 加入生词本
 */
class WordReviewAdapter : BaseQuickAdapter<BWordBean, BaseViewHolder>(0) {

    interface Add2Note {
        fun add(wordId: String)
    }

    private var add2Note: Add2Note? = null

    fun setAdd2NoteListener(listener: Add2Note) {
        add2Note = listener
    }

    /** 全部释义一起显示/隐藏 */
    fun showHideTextAll() {
        // Any hidden meaning means show them all; only when all are shown are all hidden. Flags
        // true and false give show = true, so both become true, and the next call hides both.
        val show = data.any { !it.showHideText }
        data.forEach { it.showHideText = show }
        notifyDataSetChanged()
    }

    /**
     * Rows are ItemView built in code instead of inflated from a layout, which is why the layout
     * id passed to BaseQuickAdapter is 0.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        createBaseViewHolder(ItemView(parent.context))

    override fun convert(holder: BaseViewHolder, item: BWordBean) {
        val view = holder.itemView as ItemView
        view.word.text = item.wordHead
        // Only the first meaning is shown; null or empty trans gives "--".
        view.tran.text = item.trans?.firstOrNull()?.let { "${it.pos}. ${it.tranCn}" } ?: "--"
        if (item.showHideText) view.tran.showText() else view.tran.hideText()
        // The listener is set again on each bind, so a reused row reports the word it now shows.
        view.add.setOnClickListener { add2Note?.add(item.wordId.toString()) }
    }

    class ItemView(context: Context) : LinearLayout(context) {
        private val dp = resources.displayMetrics.density
        val word = TextView(context).apply {
            textSize = 16f
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            setTextColor(context.getColor(R.color.black))
        }
        val tran = HideTextView(context).apply {
            textSize = 14f
            setPadding((8 * dp).toInt(), (4 * dp).toInt(), (8 * dp).toInt(), (4 * dp).toInt())
        }
        val add = ImageView(context).apply { setImageResource(R.mipmap.icon_beici_shengciben) }

        init {
            orientation = HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = ViewGroup.LayoutParams(-1, -2)
            setPadding((20 * dp).toInt(), (12 * dp).toInt(), (20 * dp).toInt(), (12 * dp).toInt())
            addView(word, LayoutParams(-2, -2))
            // Width 0 with weight 1 gives tran the width left after word and add.
            addView(tran, LayoutParams(0, -2, 1f).apply { marginStart = (16 * dp).toInt() })
            addView(add, LayoutParams((24 * dp).toInt(), (24 * dp).toInt()))
        }
    }
}
