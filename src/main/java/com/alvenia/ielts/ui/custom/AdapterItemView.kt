/*
 * Lays out a fixed-size grid item: a cover image, a corner tag drawn over its top-left, a status
 * label that starts hidden and overlaps the cover's lower part, and a title beneath the cover.
 */
package com.alvenia.ielts.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import com.alvenia.ielts.R
import com.alvenia.ielts.ui.view.CustomLayout
import com.alvenia.ielts.utils.getDp

class AdapterItemView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): CustomLayout(context, attrs, defStyleAttr) {
    val image = ImageView(context).apply { addView(this,getDp(103),getDp(137)) }
    /**
     * This view is added after the cover, so with the default child drawing order it is drawn on
     * top of it.
     */
    val corner = ImageView(context).apply {
        setImageResource(R.drawable.ic_jingting_tag_aiscore)
        addView(this,getDp(52),getDp(22))
    }

    val complete = TextView(context).apply {
        text = "未开始"
        textSize = 11f
        gravity = android.view.Gravity.CENTER
        background = getDrawable(R.drawable.degindata_bg)
        setTextColor(getColor(R.color.white))
        visibility = GONE
        addView(this,getDp(103),getDp(26))
    }
    val title = TextView(context).apply {
        text = "官方套题"
        textSize = 13f
        setTextColor(getColor(R.color.main_text_color))
        addView(this,WRAP_CONTENT, WRAP_CONTENT)
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // This replaces whatever super.onMeasure set, so the item is always 103×187dp whatever
        // specs the parent passes.
        setMeasuredDimension(getDp(103),getDp(187))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        image.layout(image.horizontalCenterX(),0)
        corner.layout(0,0)
        // status label sits over the bottom edge of the cover image
        complete.layout(complete.horizontalCenterX(),image.bottom - getDp(4) - complete.measuredHeight)
        title.layout(0,image.bottom + getDp(6))
    }
}
