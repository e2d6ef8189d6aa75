/*
 * White placeholder panel showing an image with a caption below it. Both children are measured on
 * every pass and positioned by hand in onLayout.
 */
package com.alvenia.ielts.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.alvenia.ielts.R
import com.alvenia.ielts.utils.getDp

class EmptyView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CustomLayout(context, attrs, defStyleAttr) {

    /**
     * Runs before the child property initializers below, because initializers run in declaration
     * order.
     */
    init {
        setBackgroundColor(getColor(R.color.white))
    }

    val image: ImageView = ImageView(context).apply {
        setImageResource(R.drawable.img_nocollection_null)
        addView(this, getDp(150), getDp(150))
    }

    val textView: TextView = TextView(context).apply {
        text = "暂无笔记"
        textSize = 16f
        setTextColor(getColor(R.color.main_home_text_color))
        addView(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure(this)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The image sits 100dp above its vertically centered position. The caption is placed 15dp
        // below image.bottom, so the image must be laid out first.
        layout(image, horizontalCenterX(this, image), verticalCenterTop(this, image) - getDp(100), false)
        layout(textView, horizontalCenterX(this, textView), image.bottom + getDp(15), false)
    }
}
