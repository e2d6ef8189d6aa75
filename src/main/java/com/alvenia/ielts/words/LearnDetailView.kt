/*
 * Builds a fixed-size summary panel holding a small accent bar, a bold heading, a smaller gray
 * label and four LearnDetailCardView cards, each given its own label and icon. The constructor
 * creates and adds every child once. The measure pass sizes the children through CustomLayout
 * helpers and pins the panel to 343 by 248 dp, and onLayout then places the bar, heading and cards
 * at fixed dp offsets.
 */
package com.alvenia.ielts.words

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alvenia.ielts.R
import com.alvenia.ielts.ui.view.CustomLayout

class LearnDetailView : CustomLayout{
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The one- and two-argument constructors both delegate here, so this body is the only place
     * the seven val children are assigned, and Kotlin requires each to be set before construction
     * finishes.
     */
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        setBackgroundResource(R.mipmap.learn_detail_view_bg)

        line = View(context).apply {
            setBackgroundResource(R.drawable.line_bg)
        }
        // The bar gets an explicit 3 by 8 dp size, while every other child is added as
        // wrap-content.
        addView(line, 3.dp, 8.dp)

        learnDetail = TextView(context).apply {
            text = "学习概况"
            textSize = 14f
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            setTextColor(getColor(R.color.text_black))
        }
        addView(learnDetail, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        more = TextView(context).apply {
            text = "查看详情"
            textSize = 12f
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            setTextColor(getColor(R.color.text_gray))
        }
        addView(more, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        card1 = LearnDetailCardView(context).apply {
            aim.text = "学习单词"
            icon.setImageResource(R.mipmap.icon_beici_study22)
        }
        addView(card1, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        card2 = LearnDetailCardView(context).apply {
            aim.text = "复习单词"
            icon.setImageResource(R.mipmap.icon_beici_study223)
        }
        addView(card2, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        card3 = LearnDetailCardView(context).apply {
            aim.text = "学习时长"
            icon.setImageResource(R.mipmap.icon_beici_study333)
        }
        addView(card3, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        card4 = LearnDetailCardView(context).apply {
            aim.text = "坚持天数"
            icon.setImageResource(R.mipmap.icon_beici_tianshu)
        }
        addView(card4, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    val line : View
    val learnDetail: TextView
    val more: TextView
    val card1: LearnDetailCardView
    val card2: LearnDetailCardView
    val card3: LearnDetailCardView
    val card4: LearnDetailCardView

    /**
     * Child measuring is handed to forEachAutoMeasure, and both incoming specs go unused.
     */
    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The last setMeasuredDimension call wins, so this replaces whatever super set and fixes
        // the panel at 343 by 248 dp whatever the parent allows.
        setMeasuredDimension(343.dp, 248.dp)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        line.layout( 20.dp, 25.dp)
        // The heading starts 8 dp past the bar's right edge, so the bar must be laid out first,
        // and its vertical position comes from inControlsVerticalCenter measured against the bar.
        learnDetail.layout( line.right + 8.dp, learnDetail.inControlsVerticalCenter(line))
        card1.layout( 20.dp, 54.dp)
        // Same coordinates as card1, differing only by the true flag passed to layout.
        card2.layout( 20.dp, 54.dp, true)
        card3.layout( 20.dp, fromBottom(card3, 18.dp))
        card4.layout( 20.dp, fromBottom(card3, 18.dp), true)
    }
}
