package com.alvenia.ielts.widget

import android.content.Context
import android.util.AttributeSet
import com.alvenia.ielts.widget.fillblankview.FillBlankView

/**
 * 语法测评的一道填空题: 题干与输入框, 同 FillBlankView
 */
class MyQuestionLayoutView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FillBlankView(context, attrs, defStyleAttr)
