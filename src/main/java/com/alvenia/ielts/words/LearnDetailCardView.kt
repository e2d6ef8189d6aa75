/*
 * Fixed-size card showing a target icon, a label, and a score number with its unit. The four child
 * views are created and added in init, measured through forEachAutoMeasure, and then positioned by
 * hand in onLayout. The icon and label sit along the top, the number sits at the bottom-left, and
 * the unit sits beside it.
 */
package com.alvenia.ielts.words

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import com.alvenia.ielts.R
import com.alvenia.ielts.ui.view.CustomLayout
import com.alvenia.ielts.utils.getDp

@SuppressLint("SetTextI18n")
class LearnDetailCardView(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    CustomLayout(context, attrs, defStyle) {

    val icon = ImageView(context)
    val aim = TextView(context)
    val number = TextView(context)
    val numberText = TextView(context)

    init {
        background = getDrawable(R.drawable.bg_white_round12)
        icon.setImageResource(R.mipmap.icon_mine_target)
        addView(icon ,getDp(16), getDp(16))

        aim.text = "我的目标"
        aim.setTextSize(12F)
        aim.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        aim.setTextColor(getColor(R.color.text_gray))

        addView(aim, wrapContent, wrapContent)

        // Initial value shown until number.text is changed; the child views are public vals, so
        // callers can update them.
        number.text = "99"
        number.setTextSize(18F)
        number.typeface = number.resources.getFont(R.font.misans_heavy)
        number.setTextColor(getColor(R.color.text_black))
        addView(number, wrapContent, wrapContent)

        numberText.text = "分"
        numberText.setTextSize(12F)
        numberText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        numberText.setTextColor(getColor(R.color.text_gray))
        addView(numberText, wrapContent, wrapContent)

    }

    override fun onMeasureChildren(width: Int, height: Int) {
        forEachAutoMeasure(this);
    }

    override fun onMeasure(width: Int, height: Int) {
        super.onMeasure(width, height);
        // Replaces whatever super measured, so the card is always 146 by 82 dp regardless of
        // parent constraints or content.
        setMeasuredDimension(getDp(146), getDp(82));
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        layout(icon, getDp(16), getDp(16))
        layout(aim, icon.right + getDp(8), getDp(16))
        // The number's bottom edge sits 16 dp above the card's bottom edge.
        layout(number, getDp(16), measuredHeight - number.measuredHeight - getDp(16))
        // Aligns the two baselines: top = number.top + number.baseline - numberText.baseline.
        // Example: if number.top is 40, its baseline is 20 and numberText's baseline is 13, then
        // numberText.top is 47, and both baselines fall at 60.
        layout(numberText, number.right + getDp(4), number.top + number.baseline - numberText.baseline)
    }
}
