/*
 * Stacks an English text line over a gray second line, both left-aligned and capped at 343dp wide.
 * After the base measure pass, onMeasure adds the two measured heights plus 16dp, and it leaves cn
 * out when cn is not VISIBLE. onLayout puts en at the origin and cn directly beneath it.
 */
package com.alvenia.ielts.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alvenia.ielts.R
import com.alvenia.ielts.ui.view.CustomLayout
import com.alvenia.ielts.utils.getDp

class OriginalTextAdapterItem @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : CustomLayout(context, attributeSet, defStyle) {


    val en = TextView(context).apply {
        text = "hello world"
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        maxWidth = getDp(343)
        setTextColor(getColor(R.color.text_black))
    }.also {
        addView(it, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    val cn = TextView(context).apply {
        text = "你好 世界"
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        // Callers may hide cn. onMeasure then drops its height, and this applies to INVISIBLE as
        // well as GONE.
        visibility = View.VISIBLE
        maxWidth = getDp(343)
        setTextColor(getColor(R.color.text_gray))
    }.also {
        addView(it, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }


    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure(this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // For example, with en at 40, cn at 40 and getDp(16) giving 48, the height is 128. With cn
        // hidden it is 88.
        val layoutHeight =
            if (cn.visibility == View.VISIBLE) {
                en.measuredHeight + cn.measuredHeight + getDp(16)
            } else en.measuredHeight + getDp(16)
        setMeasuredDimension(
            widthMeasureSpec,
            layoutHeight
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        layout(en, left = 0, top = 0)
        // cn starts at en.bottom, so en must be laid out first. The extra 16dp is not used in
        // layout and so stays as space below the last line.
        layout(cn, left = 0, top = en.bottom)

    }

}
