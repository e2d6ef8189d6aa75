/*
 * Lays out a question page with a scrolling column that holds a text block and an image. A fixed
 * "去答题" button is drawn over the bottom of that column. Only the scroll view and the button are
 * direct children placed in onLayout. content and image sit inside the inner LinearLayout, which
 * stacks them itself.
 */
package com.alvenia.ielts.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.alvenia.ielts.R

class WriteQuestionFragmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {
    private val scroll = NestedScrollView(context).apply {
        setVerticalScrollBarEnabled(false)
    }.also { addView(it, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT) }

    private val lineLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
    }.also {
        scroll.addView(
            it,
            CustomLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                // The 150.dp bottom margin adds empty scroll room after the content. This lets its
                // last lines be scrolled up from under the answer button.
                setMargins(0, 0, 0, 150.dp)
            }
        )
    }

    val content = TextView(context).apply {
        text = ""
        textSize = 16f
        setTextColor(getColor(R.color.text_black))
    }.also { lineLayout.addView(it, 343.dp, ViewGroup.LayoutParams.WRAP_CONTENT) }

    val image = ImageView(context).apply {
        // The params are set before addView(it), so the no-params overload uses them. They give
        // the image its 343.dp width and a 20.dp gap below the text.
        layoutParams = CustomLayout.LayoutParams(343.dp, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setMargins(0, 20.dp, 0, 0)
        }
    }.also { lineLayout.addView(it) }

    /**
     * Added after scroll, so it is drawn above the scrolling content.
     */
    val answer = TextView(context).apply {
        background = getDrawable(R.drawable.button_round_bg_home_color)
        text = "去答题"
        setTextColor(getColor(R.color.white))
        textSize = 14f
        gravity = Gravity.CENTER
    }.also { addView(it, 220.dp, 44.dp) }


    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        this.forEachAutoMeasure()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        scroll.layout(x = horizontalCenterX(scroll), y = 16.dp)
        answer.layout(x = horizontalCenterX(answer), y = fromBottom(answer, 41.dp))

    }
}
