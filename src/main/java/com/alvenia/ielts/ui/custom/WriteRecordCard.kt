/*
 * A rounded white card with a bold title over a smaller gray description, both added as
 * wrap-content children. forEachAutoMeasure measures the children, and onLayout stacks the two
 * texts 16.dp from the left, centred vertically as one block with a 6.dp gap between them.
 */
package com.alvenia.ielts.ui.custom

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import com.alvenia.ielts.R
import com.alvenia.ielts.ui.view.CustomLayout

/**
 * 写作记录页顶部的卡片: 标题和说明
 */
class WriteRecordCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {
    init {
        setBackgroundResource(R.drawable.bg_white_round12)
    }

    val title = TextView(context).apply {
        text = "我的写作记录"
        textSize = 16f
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        setTextColor(getColor(R.color.text_black))
    }.also { addView(it, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) }

    val describe = TextView(context).apply {
        text = "提交过的作文与批改结果都在这里"
        textSize = 12f
        setTextColor(getColor(R.color.text_gray))
    }.also { addView(it, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Centres title, gap and description together. Example: card 100px, title 40px,
        // description 20px, 6.dp = 12px gives top = (100 - 40 - 20 - 12) / 2 = 14.
        val top = (measuredHeight - title.measuredHeight - describe.measuredHeight - 6.dp) / 2
        title.layout(16.dp, top)
        describe.layout(16.dp, title.bottom + 6.dp)
    }
}
