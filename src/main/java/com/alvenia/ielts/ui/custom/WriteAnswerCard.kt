/*
 * Presents one submitted writing answer in a white card fixed at 343.dp by 302.dp. The card shows
 * the submission time and time spent at the top, then a divider, the answer text and an inflated
 * bottom bar. Views are created in property initializers with sample text and stacked in onLayout,
 * each top taken from the bottom of the view above it; rTop starts hidden.
 */
package com.alvenia.ielts.ui.custom

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alvenia.ielts.R
import com.alvenia.ielts.ui.view.CustomLayout

class WriteAnswerCard constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {

    val commitTime = TextView(context).apply {
        text = "提交时间：2022-12-30 11:23:32"
        textSize = 10f
        setTextColor(getColor(R.color.text_gray))
        addView(this, -2, -2)
    }
    val answerTime = TextView(context).apply {
        text = "答题用时：00:00:38"
        textSize = 10f
        setTextColor(getColor(R.color.text_gray))
        addView(this, -2, -2)
    }
    val detailed = TextView(context).apply {
        background = getDrawable(R.drawable.button_round_bg_home_color)
        text = "查看详细"
        setTextColor(getColor(R.color.white))
        textSize = 12f
        gravity = Gravity.CENTER
        addView(this, 76.dp, 34.dp)
    }
    val rTop = ImageView(context).apply {
        setImageResource(R.mipmap.img_query_classics)
        addView(this, 50.dp, 50.dp)
        visibility = View.GONE
    }

    val line = View(context).apply {
        background = getDrawable(R.drawable.weak_line)
        addView(this, 302.dp, 1.dp)
    }

    /**
     * Inflated with a null root, so the XML root's layout_ attributes are dropped; addView then
     * gives it -2, the WRAP_CONTENT value, in both directions.
     */
    val bottomLayout =
        LayoutInflater.from(context).inflate(R.layout.bottom_write_layout, null).apply {
            addView(this, -2, -2)
        }

    val content = TextView(context).apply {
        text =
            "Making money is the only criterion for testing people. " + "Without money, there will be no love and bread." + " Delayed affection is cheaper than grass, so making money is the top priority this year." + " On my return home I had other things to keep me busy …"
        textSize = 14f
        // maxHeight of 132.dp limits how tall the answer text can grow inside the fixed 302.dp
        // card.
        maxHeight = 132.dp
        ellipsize = TextUtils.TruncateAt.END
        setTextColor(getColor(R.color.text_black))
        addView(this, 302.dp, -2)
    }

    init {
        background = getDrawable(R.drawable.bg_comm_white)
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure(this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            343.dp, 302.dp
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        commitTime.layout(20.dp, 20.dp)
        answerTime.layout(20.dp, commitTime.bottom + 10.dp)
        rTop.layout(0.dp, 0.dp, hasRight = true)
        line.layout(20.dp, answerTime.bottom + 20.dp)
        content.layout(20.dp, line.bottom + 19.dp)
        bottomLayout.layout(20.dp, fromBottom(this@WriteAnswerCard, bottomLayout, 20.dp))
    }
}
