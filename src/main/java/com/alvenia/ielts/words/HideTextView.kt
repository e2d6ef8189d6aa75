/*
 * TextView that masks its text until tapped. Each click flips isShow and switches between a
 * masking background with transparent text and visible grey text with no background. isShow starts
 * false, but init applies no mask, so the first tap always reveals; callers use hideText to mask
 * the text at the start.
 */
package com.alvenia.ielts.words

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import com.alvenia.ielts.R

class HideTextView : AppCompatTextView {

    private var isShow: Boolean = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        this.setOnClickListener {
            if (isShow) {
                hideText()
            } else {
                showText()
            }
        }
    }

    /**
     * 显示文本
     */
    fun showText() {
        isShow = true
        // Clearing the background removes the mask drawable that hideText set.
        background = null
        setTextColor(Color.parseColor("#9395A4"))
    }

    /**
     * 隐藏文本
     */
    fun hideText() {
        isShow = false
        background = AppCompatResources.getDrawable(context, R.drawable.bg_wd_hide_4)
        setTextColor(context.getColor(R.color.transparent))
    }

}
