/*
 * Builds a fixed-width rounded card with four bold text views and a small icon. Every child is
 * created and added while the object is constructed. Measuring first runs CustomLayout's own pass,
 * which the onMeasureChildren override sends to forEachAutoMeasure. onMeasure then fixes the width
 * and derives the height from the wrapped content text. onLayout places the children in a set
 * order, because later children take positions from title, from icon and from the card's measured
 * height.
 */
package com.alvenia.ielts.ui.custom

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.alvenia.ielts.R
import com.alvenia.ielts.ui.view.CustomLayout
import com.alvenia.ielts.utils.getDp

class NoteItem @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) :
    CustomLayout(context, attributeSet, defStyle) {
    init {
        setBackgroundResource(R.drawable.bg_danhuang_round_16)
    }

    /**
     * Property initializers run in declaration order, so children are added as title, part,
     * content, icon, time, and that is their child index order.
     */
    val title = TextView(context).apply {
        text = "Home/Accommodation"
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        setTextColor(getColor(R.color.black))
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }.also {
        addView(it, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }


    val part = TextView(context).apply {
        text = "Part 1"
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        setTextColor(getColor(R.color.black))
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }.also {
        addView(it, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }


    val content = TextView(context).apply {
        text = "今天，我想谈谈读书，如何改变我们的人生，以及这种改变的局限性。当你独自读某本书时，终究是一件孤独、独自乐乐的事情。"
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        setTextColor(getColor(R.color.black))
        // Capping the width at 311dp makes long text wrap inside the card, and the wrapped height
        // then drives the card height in onMeasure.
        maxWidth = getDp(311)
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }.also {
        addView(it, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }


    val icon = ImageView(context).apply {
        setImageResource(R.mipmap.icon_note_time)
    }.also {
        addView(it, getDp(16), getDp(16))
    }


    val time = TextView(context).apply {
        text = "2023.07.17 22:41"
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        setTextColor(getColor(R.color.text_gray))
        maxWidth = getDp(311)
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }.also {
        addView(it, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure(this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The fixed 92dp covers the title row, the gaps and the icon row. For example, if
        // getDp(92) gives 276 and content measures 150, the card is 426 tall.
        val layoutHeight = getDp(92) + content.measuredHeight
        // widthMeasureSpec is ignored here, so the card is always getDp(343) wide whatever the
        // parent offers.
        setMeasuredDimension(
            getDp(343),
            layoutHeight
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        layout(
            title,
            getDp(13),
            getDp(16)
        )
        // part is given the same 19dp/16dp offsets style as title but with horizontalFlip set, and
        // it uses the same 16dp top.
        layout(
            part,
            getDp(19),
            getDp(16),
            horizontalFlip = true
        )
        // content reads title.bottom, so title must be laid out before this call or a stale bottom
        // would be used.
        layout(
            content,
            getDp(13),
            title.bottom + getDp(12)
        )
        // The icon's top comes from fromBottom with 16dp, so it follows the card's measured height
        // rather than the text above it.
        layout(
            icon,
            getDp(13),
            fromBottom(icon, getDp(16))
        )

        // time reads icon.right and centres vertically against icon, so icon has to be placed
        // first.
        layout(
            time,
            icon.right + getDp(8),
            inControlsVerticalCenter(time, icon)
        )

    }
}
