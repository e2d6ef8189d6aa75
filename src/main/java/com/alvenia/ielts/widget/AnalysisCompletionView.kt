/*
 * Holds a single TextView, 343.dp wide and wrapping its content in height, which
 * forEachAutoMeasure measures and onLayout places horizontally centred at the top edge.
 */
package com.alvenia.ielts.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.alvenia.ielts.ui.view.CustomLayout

class AnalysisCompletionView(context: Context, attrs: AttributeSet?=null, defStyleAttr: Int=0) : CustomLayout(context, attrs, defStyleAttr) {
    var question =TextView(context)
    private val spanList = ArrayList<InputSpan>()
    init {
        addView(question,343.dp,-2)
    }
    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) =forEachAutoMeasure()

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        question.layout(horizontalCenterX(question),0)
    }

}
