/*
 * Shows a wait screen of a logo, a bold caption, a horizontal progress bar and a percent text,
 * stacked top to bottom with fixed gaps. The bar runs from 0 to 100 and the text starts at 0%.
 * This class sets only these starting values, so callers move both through the public process and
 * text2 fields.
 */
package com.alvenia.ielts.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.alvenia.ielts.R

/**
 * 注册问答后的等待页: 说明文字, 进度条(0-100)与百分比
 */
class RegisterLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {

    val img = ImageView(context).apply {
        setImageResource(R.drawable.icon_logo_ciyuanxing)
    }.also { addView(it, 80.dp, 80.dp) }

    val text1 = TextView(context).apply {
        text = "正在为您定制雅思备考方案…"
        textSize = 16f
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        setTextColor(getColor(R.color.text_black))
    }.also { addView(it, WRAP_CONTENT, WRAP_CONTENT) }

    val process = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
        max = 100
        progressDrawable = getDrawable(R.drawable.progress_bg_home_color)
    }.also { addView(it, 260.dp, 8.dp) }

    val text2 = TextView(context).apply {
        text = "0%"
        textSize = 14f
        setTextColor(getColor(R.color.text_gray))
    }.also { addView(it, WRAP_CONTENT, WRAP_CONTENT) }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The logo's bottom edge sits at one third of the view's height; for a view 900px tall,
        // that is 300px. Each later child is placed a fixed gap below the one before it.
        img.layout(img.horizontalCenterX(), measuredHeight / 3 - img.measuredHeight)
        text1.layout(text1.horizontalCenterX(), img.bottom + 24.dp)
        process.layout(process.horizontalCenterX(), text1.bottom + 24.dp)
        text2.layout(text2.horizontalCenterX(), process.bottom + 12.dp)
    }
}
