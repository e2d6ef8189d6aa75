/*
 * Builds a panel on the bottom-sheet background with a bold title TextView above a scrollable
 * content TextView, each placed by horizontalCenterX(). Child measurement is delegated to
 * forEachAutoMeasure, while the panel's own height is forced to 320 dp. Layout puts the title 12
 * dp from the top and the content 12 dp below the title's bottom. Ancestors are told not to
 * intercept touches so drags reach the content.
 */
package com.alvenia.ielts.ui.view

import android.content.Context
import android.graphics.Typeface
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView
import com.alvenia.ielts.R

class AnalysisDialogView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {

    val text: TextView


    val content: TextView


    init {
        background = getDrawable(R.drawable.bottom_sheet_dialog_bg)

        text = TextView(context).apply {
            text = "答案解析"
            textSize = 16f
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            setTextColor(getColor(R.color.fifty_tone_home_text))
        }
        addView(text, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

        content = TextView(context).apply {
            textSize = 14f
            maxWidth = 343.dp.dp
            maxHeight = 270.dp
            // Text taller than the 270 dp box scrolls inside the TextView rather than growing it.
            movementMethod = ScrollingMovementMethod.getInstance()
        }
        addView(content, 343.dp, 270.dp)
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only the size is replaced: the parent's height mode is kept, so under AT_MOST or EXACTLY
        // the height is capped or fixed at 320 dp.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                320.dp,
                MeasureSpec.getMode(heightMeasureSpec)
            )
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        text.run { layout(horizontalCenterX(), 12.dp) }
        // Positioned from the title's bottom, so this must run after the title is laid out.
        content.run { layout(horizontalCenterX(), this@AnalysisDialogView.text.bottom + 12.dp) }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // This runs on every intercept check, so parents never get a chance to take over drags
        // meant for the scrolling content.
        requestDisallowInterceptTouchEvent(true)
        return super.onInterceptTouchEvent(ev)
    }
}
