/*
 * Draws a fixed-size tab item: a title with a small "推荐" badge placed near its upper right, and a
 * switch between a plain and a highlighted look. Children are auto-measured, then the view forces
 * its own size. onLayout places the badge relative to the title, so the title must be laid out
 * first.
 */
package com.alvenia.ielts.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import com.alvenia.ielts.R
import com.alvenia.ielts.ui.view.CustomLayout

/**
 * 类描述：可切换选中状态、带推荐角标的标题项
 *
 */
class GuideView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CustomLayout(context, attrs, defStyleAttr) {

    /**
     * Starts in the same transparent, main-text-colour look that isSelect(false) restores.
     */
    val title = TextView(context).apply {
        setText("托福材料")
        background = getDrawable(R.color.transparent)
        setTextColor(getColor(R.color.main_text_color))
        textSize = 14f
        gravity = Gravity.CENTER
        setPadding(15.dp, 10.dp, 15.dp, 10.dp)
    }.also { addView(it, WRAP_CONTENT, WRAP_CONTENT) }

    val recommend = TextView(context).apply {
        background = getDrawable(R.drawable.intensive_listening_recommend)
        setText("推荐")
        setTextColor(getColor(R.color.white))
        textSize = 8f
        gravity = Gravity.CENTER
    }.also { addView(it, 27.dp, 12.dp) }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Replaces whatever super.onMeasure chose, so the item is always 110dp by 50dp whatever
        // the parent's constraints.
        setMeasuredDimension(110.dp, 50.dp)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        title.layout(1.dp, 6.dp)
        // title.left is read after the title is laid out in this pass, so the badge x always
        // tracks the title's left edge plus 73dp.
        recommend.layout(title.left + 73.dp, 0)
    }

    /**
     * Only the title changes; the badge stays as it is in both states.
     */
    fun isSelect(selected: Boolean) {
        if (selected) {
            title.setTextColor(getColor(R.color.white))
            title.background = getDrawable(R.drawable.bg_button_black)
        } else {
            title.background = getDrawable(R.color.transparent)
            title.setTextColor(getColor(R.color.main_text_color))
        }
    }
}
