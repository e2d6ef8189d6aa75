/*
 * Builds a record page from a full-size grey scroll area and a narrow guide tab. The scroll area
 * holds a vertical column with one WriteRecordCard and a RecyclerView beneath it. The guide tab is
 * pinned over the content near the bottom. The card and list go into the column, while the scroll
 * view and guide are the only children laid out directly in onLayout.
 */
package com.alvenia.ielts.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.alvenia.ielts.R
import com.alvenia.ielts.ui.custom.WriteRecordCard

class WriteRecordFragmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {
    val scroll = NestedScrollView(context).apply {
        setBackgroundColor(resources.getColor(R.color.c_F5F5F5))
    }.also { addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }

    val lineLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
    }.also {
        scroll.addView(it, ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    val card = WriteRecordCard(context).also {
        lineLayout.addView(it, CustomLayout.LayoutParams(343.dp, 90.dp).apply {
            setMargins(16.dp, 16.dp, 0, 0)
        })
    }

    val recyclerView = RecyclerView(context).also {
        lineLayout.addView(
            it,
            CustomLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                // The 150.dp bottom margin leaves scroll room so the end of the list can be moved
                // clear of the guide tab.
                setMargins(16.dp, 12.dp, 0, 150.dp)
            }
        )
    }


    val guide = TextView(context).apply {
        background = getDrawable(R.drawable.write_card)
        text = "📝\n写作精批>>"
        setTextColor(getColor(R.color.white))
        textSize = 12f
        gravity = Gravity.CENTER
        // maxEms = 1 limits each line to about one character width, so the label wraps into a
        // vertical stack. The tab is 38.dp wide, and 10.dp padding on each side leaves 18.dp for
        // the text.
        maxEms = 1
        setPadding(10.dp,0,10.dp,0)
    }.also { addView(it, 38.dp, 120.dp) }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        this.forEachAutoMeasure()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super runs CustomLayout's measuring of the children. The next line then replaces this
        // view's own size with the spec size in every mode, so an UNSPECIFIED spec of 0 yields 0.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Takes the size offered by the parent as this view's own size
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))

    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        scroll.layout(x = horizontalCenterX(scroll), y = 0)
        guide.layout(x = 0, y = fromBottom(guide, 50.dp), isEnd = true)
    }

}
