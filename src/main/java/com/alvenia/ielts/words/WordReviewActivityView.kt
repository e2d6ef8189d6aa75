/*
 * Review screen laid out by hand on CustomLayout: init builds and adds the title, icon, recycler
 * and two buttons, and forEachAutoMeasure measures them. onLayout then places the title at the
 * top, the buttons in one row at the bottom, and the recycler in the space between.
 */
package com.alvenia.ielts.words

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvenia.ielts.R
import com.alvenia.ielts.ui.view.CustomLayout

/**
 *  单词回顾：去拼写 / 完成
 */
class WordReviewActivityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {

    val title: TextView
    val recycler: RecyclerView
    val pinxie: TextView
    val button: TextView
    val icon: ImageView

    init {
        setBackgroundColor(getColor(R.color.white))
        title = TextView(context).apply {
            text = "单词回顾"
            textSize = 16f
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            setTextColor(getColor(R.color.black))
        }
        // -2 is WRAP_CONTENT; the -1 used for the recycler is MATCH_PARENT.
        addView(title, -2, -2)
        icon = ImageView(context).apply {
            setImageResource(R.mipmap.icon_beici_english)
        }
        addView(icon, 20.dp, 20.dp)
        recycler = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
        }
        addView(recycler, -1, -1)
        pinxie = TextView(context).apply {
            text = "拼写"
            textSize = 14f
            setTextColor(getColor(R.color.black))
            gravity = Gravity.CENTER
            setBackgroundResource(R.drawable.button_bg_home_color_round_12)
        }
        addView(pinxie, 146.dp, 44.dp)
        button = TextView(context).apply {
            text = "完成"
            textSize = 14f
            setTextColor(getColor(R.color.white))
            gravity = Gravity.CENTER
            setBackgroundResource(R.drawable.button_bg_home_color_round_12)
        }
        addView(button, 146.dp, 44.dp)
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The top row starts 10 dp below the status bar.
        val top = 10.dp + getStatusBarHeight()
        layout(title, horizontalCenterX(title), top)
        layout(icon, 20.dp, inControlsVerticalCenter(icon, title), right = true)
        // The width left after both buttons is split into three equal gaps: left, between and
        // right. A width of 1080 with 438-pixel buttons leaves 204, so gap is 68 and the buttons
        // start at x 68 and 574.
        val gap = (measuredWidth - pinxie.measuredWidth - button.measuredWidth) / 3
        layout(pinxie, gap, fromBottom(pinxie, 20.dp))
        // button takes pinxie.top, so both buttons share one row.
        layout(button, pinxie.right + gap, pinxie.top)
        // Placed last, since its top and bottom come from title and pinxie, laid out just above:
        // it runs from 20 dp under the title to 18 dp above the buttons.
        recycler.layout(l, title.bottom + 20.dp, r, pinxie.top - 18.dp)
    }
}
