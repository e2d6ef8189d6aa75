/*
 * Builds a writing-task header screen in code. One row holds a back icon, a bold title and a share
 * icon. Below it sit a word-count line with a red timer, a thin divider and a tall text area. Each
 * child is created and added in its own property initializer, so declaration order is also child
 * and drawing order. onLayout places every child at explicit coordinates, and several of them are
 * positioned relative to children placed earlier in the same pass.
 */
package com.alvenia.ielts.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.TextView
import com.alvenia.ielts.R

class WriteInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {
    val back = ImageView(context).apply {
        setImageResource(R.mipmap.icon_nva_back)
    }.also { addView(it, 20.dp, 20.dp) }

    val title = TextView(context).apply {
        text = "Official 54 Task 1"
        textSize = 16f
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        setTextColor(getColor(R.color.text_black))
    }.also { addView(it, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) }

    val share = ImageView(context).apply {
        setImageResource(R.mipmap.icon_wirting_share)
    }.also { addView(it, 24.dp, 24.dp) }

    val count = TextView(context).apply {
        text = "Word count：0"
        textSize = 14f
        setTextColor(getColor(R.color.text_black))
    }.also { addView(it, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) }

    val lineView = View(context).apply {
        setBackgroundColor(getColor(R.color.c_EAEAEA))
    }.also { addView(it, 343.dp, 1.dp) }

    /**
     * This is a plain TextView, not an EditText, so the hint is what shows until text is set from
     * outside. Gravity.TOP keeps the hint at the top of the 200.dp minimum box.
     */
    val inputView = TextView(context).apply {
        hint = "请在这里输入你的内容吧～"
        textSize = 16f
        gravity = Gravity.TOP
        minHeight = 200.dp
    }.also { addView(it, 343.dp, ViewGroup.LayoutParams.WRAP_CONTENT) }


    val chronometer = Chronometer(context).apply {
        text = "00:00"
        setTextColor(Color.RED)
    }.also { addView(it, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        this.forEachAutoMeasure()
    }

    /**
     * Order matters here: lineView reads count.bottom and inputView reads lineView.bottom. Those
     * bottoms come from the layout calls just above, so moving a call earlier would place its
     * child from stale bounds.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        back.layout(16.dp, 56.dp)
        title.layout(x = horizontalCenterX(title), y = title.inControlsVerticalCenter(back))
        // share is centred on title, which is itself centred on back, so all three share one
        // centre line.
        share.layout(16.dp, share.inControlsVerticalCenter(title), true)
        count.layout(16.dp, 100.dp)
        lineView.layout(
            x = horizontalCenterX(lineView), y = count.bottom + 11.dp
        )
        inputView.layout(
            x = horizontalCenterX(inputView), y = lineView.bottom + 5.dp
        )
        chronometer.layout(16.dp, chronometer.inControlsVerticalCenter(count), true)

    }
}
