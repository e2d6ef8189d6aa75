/*
 * Draws a 70.dp-high settings row with a bold label on the left and, on the right, an arrow, an
 * optional text value or a switch, plus a thin divider along the bottom. Children are built in
 * property initializers, measured by forEachAutoMeasure and positioned in onLayout relative to
 * this row. The public setters only change text, color, size or visibility, and switchShow swaps
 * the switch and the arrow so that only one of them is visible after it runs.
 */
package com.alvenia.ielts.ui.custom

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alvenia.ielts.R
import com.alvenia.ielts.ui.view.CustomLayout

class SettingItem constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {
    private val content = TextView(context).apply {
        text = "清理缓存"
        textSize = 14f
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        setTextColor(getColor(R.color.text_black))
        addView(this, -2, -2)
    }

    private val arrow = ImageView(context).apply {
        setImageResource(R.drawable.icon_msgright_arrow)
        addView(this, 16.dp, 16.dp)
    }

    private val rightText = TextView(context).apply {
        text = "234M"
        textSize = 14f
        visibility = View.GONE
        setTextColor(getColor(R.color.text_black))
        addView(this, -2, -2)
    }

    val switch = SwitchButton(context, 1).apply {
        visibility = View.GONE
        addView(this, -2, -2)
    }

    private val line = View(context).apply {
        visibility = View.VISIBLE
        setBackgroundColor(getColor(R.color.c_F5F7FB))
        addView(this, 343.dp, 1.dp)
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure(this)
    }

    /**
     * Keeps the width computed by super.onMeasure but forces the height to 70.dp, whatever the
     * parent offers.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            measuredWidth, 70.dp
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val rightPadding = 16.dp
        content.layout(rightPadding, verticalCenterTop(this, content))
        arrow.layout(20.dp, verticalCenterTop(this, arrow), hasRight = true)
        rightText.layout(40.dp, verticalCenterTop(this, rightText), hasRight = true)
        // switch gets the same arguments as arrow, 20.dp with hasRight, so the two share one spot;
        // switchShow keeps them from showing at once.
        switch.layout(20.dp, verticalCenterTop(this, switch), hasRight = true)
        // The divider's top is measuredHeight minus its own height, e.g. 70.dp − 1.dp, so it sits
        // on the row's bottom edge.
        line.layout(
            horizontalCenterX(this, line),
            measuredHeight - line.measuredHeight
        )
    }


    /*** 设置内容文字*/
    var contentText: CharSequence
        get() = content.text
        set(value) { content.text = value }


    /*** 设置右侧文字*/
    fun setRightText(text: String) {
        rightText.text = text
    }


    /*** 展示右箭头*/
    fun setArrowShow(show: Boolean) {
        arrow.visibility = if (show) View.VISIBLE else View.GONE
    }

    /*** 变更右侧文字颜色*/
    fun setRightTextColor(int: Int) = rightText.also {
        it.setTextColor(int)
    }

    fun setRightTextSize(size: Float) = rightText.also {
        // Uses sp, the same unit the textSize property sets, so a value here matches the 14f
        // default's scale.
        it.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }

    fun rightTextShow(showDot: Boolean) {
        if (showDot) {
            rightText.visibility = View.VISIBLE
        } else {
            rightText.visibility = View.GONE
        }
    }

    /**
     * true shows the switch and hides the arrow; false does the reverse, overriding any earlier
     * setArrowShow(false).
     */
    fun switchShow(isOpen: Boolean) {
        if (isOpen) {
            switch.visibility = View.VISIBLE
            arrow.visibility = View.GONE
        } else {
            switch.visibility = View.GONE
            arrow.visibility = View.VISIBLE
        }
    }


    fun showBottomLine(show: Boolean) {
        if (show) {
            line.visibility = View.VISIBLE
        } else {
            line.visibility = View.GONE
        }
    }

}
