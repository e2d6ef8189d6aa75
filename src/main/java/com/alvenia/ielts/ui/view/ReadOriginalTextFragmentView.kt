/*
 * Builds a layout in code from CustomLayout: a NestedScrollView holding a 14 sp text view 343 dp
 * wide, a full-size RecyclerView and a FloatLayoutView. Children are added in declaration order as
 * the properties initialise. Later children therefore draw on top, and the scroll view must exist
 * before the text view is added to it.
 */
package com.alvenia.ielts.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.alvenia.ielts.R
import com.alvenia.ielts.widget.FloatLayoutView

class ReadOriginalTextFragmentView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
    ): CustomLayout(context, attrs, defStyleAttr) {

    val scrollView = NestedScrollView(context).also {
        addView(it, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    val content = TextView(context).apply{
        text = ""
        textSize = 14f
        setTextColor(getColor(R.color.text_black))
    }.also {
        scrollView.addView(it, 343.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    val recyclerView = RecyclerView(context).also {
        addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    val floatLayoutView = FloatLayoutView(context, attrs).also {
        addView(it, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Measuring is left entirely to forEachAutoMeasure; the incoming specs are not read here.
     */
    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        recyclerView.layout(horizontalCenterX(scrollView), 0.dp)
        // The float view is placed 16 dp from the left, with its vertical position computed by
        // fromBottom using 187 dp.
        floatLayoutView.layout(16.dp, fromBottom(floatLayoutView, 187.dp), true)
    }

}
