/*
 * A section heading drawn as a small dot followed by a bold label. Its width follows the label and
 * its height is fixed.
 */
package com.alvenia.ielts.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.alvenia.ielts.R

class IntensiveTitleView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CustomLayout(context, attrs, defStyleAttr) {
     val point:View
     val title:TextView
    init {
        point = View(context).apply {
            setBackgroundResource(R.drawable.intensive_point)
            addView(this, 6.dp, 6.dp)
        }
        title = TextView(context).apply {
            text = "托福材料"
            textSize = 16.0f
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            setTextColor(getColor(R.color.text_black))
            addView(this, -2, -2)
        }

    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The width is the 6dp dot plus the 5dp gap plus the label, so an 80dp label gives 91dp.
        // The height is always 39dp, whatever the specs.
        setMeasuredDimension(11.dp + title.measuredWidth, 39.dp)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The dot sits 11dp from the top, and the label is vertically centred on it, 5dp to its
        // right.
        point.layout(0, 11.dp)
        title.layout(point.right + 5.dp, title.inControlsVerticalCenter(point))
    }
}
