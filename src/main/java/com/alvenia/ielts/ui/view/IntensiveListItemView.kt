/*
 * A fixed-size list row built entirely in code. The init block creates eight child views with
 * placeholder text and images and adds each one, and callers update them through the public
 * fields. Measuring hands the children to forEachAutoMeasure and then forces the row to 375×70 dp.
 * onLayout places each child relative to one laid out before it, so the order of the layout calls
 * matters.
 */
package com.alvenia.ielts.ui.view

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alvenia.ielts.R

class IntensiveListItemView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CustomLayout(context, attrs, defStyleAttr) {
    val icon:ImageView
    val iconText:TextView
    val title:TextView
    val time:TextView
    val complete:TextView
    val collect:ImageView
    val process:TextView
    val enter:ImageView

    init {
        icon = ImageView(context).apply {
            setImageResource(R.mipmap.finish)
            // INVISIBLE rather than GONE: the icon is still laid out at 16dp, and the title's x is
            // taken from icon.right, so the title stays in the same place whether or not the icon
            // is shown.
            visibility = View.INVISIBLE
            addView(this, 16.dp, 16.dp)
        }
        iconText = TextView(context).apply {
            text = "01."
            textSize = 14.0f
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            setTextColor(getColor(R.color.text_black))
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the child keeps its own measured size.
            addView(this, -2, -2)
        }
        title = TextView(context).apply {
            text = "Official 12 Task 1"
            textSize = 14.0f
            // The 140dp cap with a single ellipsized line bounds title.right, and the collect icon
            // is placed 8dp after it.
            maxWidth = 140.dp
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 1
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            setTextColor(getColor(R.color.text_black))
            addView(this, -2, -2)
        }
        time = TextView(context).apply {
            text = "03:21"
            setTextColor(getColor(R.color.text_gray))
            setPadding(6.dp, 2.dp, 6.dp, 2.dp)
            background = getDrawable(R.drawable.bg_round_8)
            textSize = 10.0f
            gravity = Gravity.CENTER
            addView(this, CustomLayout.LayoutParams(-2, -2))
        }
        complete = TextView(context).apply {
            text = "已完成"
            setTextColor(getColor(R.color.text_gray))
            textSize = 10.0f
            setPadding(6.dp, 2.dp, 6.dp, 2.dp)
            gravity = Gravity.CENTER
            background = getDrawable(R.drawable.bg_round_8)
            addView(this, CustomLayout.LayoutParams(-2, -2))
        }
        collect = ImageView(context).apply {
            visibility = View.VISIBLE
            setImageResource(R.mipmap.icon_spaeking_collect_selectde)
            addView(this, 18.dp, 18.dp)
        }
        process = TextView(context).apply {
            text = "5/45"
            textSize = 12.0f
            setTextColor(getColor(R.color.text_gray))
            addView(this, -2, -2)
        }
        enter = ImageView(context).apply {
            setImageResource(R.mipmap.ic_jingting_list_arrow)
            addView(this, 16.dp, 16.dp)
        }
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Called after super, this replaces whatever size super computed, so the parent's specs
        // never change the row's size.
        setMeasuredDimension(375.dp, 70.dp)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        icon.layout(16.dp, 16.dp)
        title.layout(icon.right + 8.dp, title.inControlsVerticalCenter(icon))
        // It shares x 16dp with icon, so the two occupy the same spot. Its vertical centre is
        // taken from title, so title must be laid out first.
        iconText.layout(16.dp, iconText.inControlsVerticalCenter(title))
        collect.layout(title.right + 8.dp, collect.inControlsVerticalCenter(title))
        // The badge sits 8dp under the title and lines up with the title's left edge; complete
        // then follows 10dp to its right.
        time.layout(title.left, title.bottom + 8.dp)
        complete.layout(time.right + 10.dp, complete.inControlsVerticalCenter(time))
        enter.layout(16.dp, verticalCenterTop(enter), true)
        // The text ends 8dp before the arrow. For example, with enter.left at 343dp and a
        // 30dp-wide text, process.left is 343 - 8 - 30 = 305dp.
        process.layout(enter.left - 8.dp - process.measuredWidth, process.inControlsVerticalCenter(enter))
    }
}
