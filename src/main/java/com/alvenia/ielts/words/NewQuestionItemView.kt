/*
 * Builds one fixed-width answer card: a gray label, the question text below it, a thin divider and
 * a check icon. The children are created and added once in init. The card's height is the sum of
 * the label and question heights, and onLayout stacks them top to bottom, with the icon placed
 * beside the text.
 */
package com.alvenia.ielts.words

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alvenia.ielts.R
import com.alvenia.ielts.ui.view.CustomLayout
import com.alvenia.ielts.utils.getDp

class NewQuestionItemView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {

    val option: TextView
    val question: TextView
    val img: ImageView
    // divider under the option, in the padding above the question
    val line: View

    init {
        background = getDrawable(R.drawable.beici_question_view_item)
        option = TextView(context).apply {
            text = "n."
            textSize = 14f
            setTextColor(getColor(R.color.text_gray))
            addView(this, -2, -2)
        }
        question = TextView(context).apply {
            text = "These should only be given if specially needed.These should only be given if specially needed."
            setLineSpacing(getDp(2).toFloat(), 1f)
            textSize = 14f
            setPadding(getDp(20), getDp(8), getDp(20), getDp(12))
            setTextColor(getColor(R.color.text_black))
            // The question starts at x 0 and is 295dp wide, which leaves 40dp of the 335dp card to
            // its right for the icon.
            addView(this, getDp(295), -2)
        }
        line = View(context).apply {
            setBackgroundColor(getColor(R.color.c_CCCDD6))
            addView(this, getDp(255), 1)
        }
        img = ImageView(context).apply {
            setImageResource(R.mipmap.intensive_gou)
            addView(this, getDp(20), getDp(20))
        }
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The extra 12dp matches the label's 12dp top offset in onLayout. For example, a 20dp
        // label and a 60dp question give a 92dp card.
        val height: Int = option.measuredHeight + question.measuredHeight + getDp(12)
        setMeasuredDimension(getDp(335), height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        layout(option, getDp(20), getDp(12))
        layout(question, 0, option.bottom)
        layout(line, getDp(20), option.bottom + getDp(4))
        // The icon's left edge sits at question.right, which is 295dp, so its 20dp width ends at
        // 315dp, inside the card.
        layout(img, question.right, verticalCenterTop(img))
    }
}
