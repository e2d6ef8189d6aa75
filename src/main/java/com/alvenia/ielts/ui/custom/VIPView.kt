/*
 * Shows a membership banner of fixed size 343.dp by 104.dp. The top row holds an icon and a title,
 * with a claim button or an expiry text opposite them, and three benefit labels with two vertical
 * dividers fill the lower half. All children are added in property initializers and placed in
 * onLayout, where title and dateTime are aligned to icon's vertical center. showVipTime and
 * showReceiveButton switch between the two states, each showing either the expiry text or the
 * button and resetting the title to match.
 */
package com.alvenia.ielts.ui.custom

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alvenia.ielts.R
import com.alvenia.ielts.ui.view.CustomLayout

class VIPView constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {
    val icon = ImageView(context).apply {
        setImageResource(R.mipmap.icon_mine_vip2)
        addView(this, 20.dp, 20.dp)
    }
    val title = TextView(context).apply {
        text = "雅思会员免费获取"
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        textSize = 14f
        setTextColor(getColor(R.color.c_FED59A))
        addView(this, -2, -2)
    }
    val receiveButton = TextView(context).apply {
        background = getDrawable(R.drawable.bg_yellow_round_12)
        text = "马上获取"
        setTextColor(getColor(R.color.black))
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        textSize = 12f
        gravity = Gravity.CENTER
        // Fixed at 71.dp by 24.dp with centered gravity, so the label stays centered in its
        // rounded background.
        addView(this, 71.dp, 24.dp)
    }
    val dateTime = TextView(context).apply {
        text = "29天后到期"
        textSize = 12f
        setTextColor(getColor(R.color.c_FED59A))
        // Starts hidden; the two state methods below never leave it and receiveButton visible
        // together.
        visibility = View.GONE
        addView(this, -2, -2)
    }
    val line1 = View(context).apply {
        background = getDrawable(R.drawable.vip_line)
        addView(this, 2.dp, 30.dp)
    }
    val line2 = View(context).apply {
        background = getDrawable(R.drawable.vip_line)
        addView(this, 2.dp, 30.dp)
    }
    val text1 = TextView(context).apply {
        text = "题目解析"
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        textSize = 12f
        setTextColor(getColor(R.color.c_FED59A))
        addView(this, -2, -2)
    }
    val text2 = TextView(context).apply {
        text = "定制提升计划"
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        textSize = 12f
        setTextColor(getColor(R.color.c_FED59A))
        addView(this, -2, -2)
    }
    val text3 = TextView(context).apply {
        text = "写作口语批改"
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        textSize = 12f
        setTextColor(getColor(R.color.c_FED59A))
        addView(this, -2, -2)
    }

    init {
        background = getDrawable(R.drawable.bg_vip)
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure(this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            343.dp, 104.dp
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        icon.layout(16.dp, 12.dp)
        title.layout(icon.right + 8.dp, title.inControlsVerticalCenter(icon))
        receiveButton.layout(16.dp, 10.dp, hasRight = true)
        dateTime.layout(21.dp, dateTime.inControlsVerticalCenter(icon), hasRight = true)
        // Each label passes its own index, 1, 2 or 3 of 3, along with measuredWidth to
        // percentageCenter to get its x.
        text1.layout(percentageCenter(text1, measuredWidth, 3, 1), 64.dp)
        text2.layout(percentageCenter(text2, measuredWidth, 3, 2), 64.dp)
        text3.layout(percentageCenter(text3, measuredWidth, 3, 3), 64.dp)
        // Both dividers use the same 113.dp and 57.dp offsets; line2 differs only by hasRight =
        // true.
        line1.layout(113.dp, 57.dp)
        line2.layout(113.dp, 57.dp, hasRight = true)
    }


    /**
     * Member state: hides receiveButton, shows str in dateTime and replaces the title; only text
     * and visibility change.
     */
    fun showVipTime(str: String) {
        dateTime.visibility = View.VISIBLE
        receiveButton.visibility = View.GONE
        dateTime.text = str
        title.text = "尊贵的多次元VIP"
    }

    /**
     * Restores the construction-time state: the button is shown, dateTime is hidden but keeps its
     * last text, and the default title comes back.
     */
    fun showReceiveButton() {
        dateTime.visibility = View.GONE
        receiveButton.visibility = View.VISIBLE
        title.text = "雅思会员免费获取"
    }
}
