/*
 * Builds a card of fixed size, 103 by 187 dp, holding a cover image, a corner tag over its
 * top-left, a status label laid over the image's lower edge and a title beneath it. Children are
 * measured by the parent class's auto-measure helper, and then the card's own size is forced
 * regardless of the parent's constraints.
 */
package com.alvenia.ielts.ui.adpater

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.alvenia.ielts.R
import com.alvenia.ielts.ui.view.CustomLayout
import com.alvenia.ielts.utils.getDp

class AdapterItemView constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CustomLayout(context, attrs, defStyleAttr) {
    val image: ImageView
    val corner: ImageView
    val complete: TextView
    val title: TextView

    init {
        image = ImageView(context).also {
            addView(it, getDp(103), getDp(137))
        }
        corner = ImageView(context).also {
            it.setImageResource(R.drawable.ic_jingting_tag_aiscore)
            addView(it, getDp(52), getDp(22))
        }
        // The status label starts hidden, so callers must make it visible to show it.
        complete = TextView(context).also {
            it.text = "未开始"
            it.textSize = 11f
            it.gravity = Gravity.CENTER
            it.background = getDrawable(R.drawable.degindata_bg)
            it.setTextColor(getColor(R.color.white))
            it.visibility = View.GONE
            addView(it, getDp(103), getDp(26))
        }
        title = TextView(context).also {
            it.text = "官方套题"
            it.textSize = 13f
            it.setTextColor(getColor(R.color.main_text_color))
            addView(it, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure(this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Called after super so this fixed size replaces whatever size was measured there; the
        // incoming measure specs have no effect on the final size.
        setMeasuredDimension(getDp(103), getDp(187))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        image.layout(horizontalCenterX(this, image), 0)
        corner.layout(0, 0)
        // 设置已完成
        complete.layout(horizontalCenterX(this, complete), image.bottom - getDp(4) - complete.measuredHeight)
        // The title is left-aligned 6 dp below the image, at 143 dp, leaving 44 dp of the 187 dp
        // height for the text.
        title.layout(0, image.bottom + getDp(6))
    }
}
