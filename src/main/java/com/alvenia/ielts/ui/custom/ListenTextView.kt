/*
 * Text view whose colour and background show one of three looks: revealed, hidden behind a block
 * background, or revealed with selection colouring. The selection flag passed to listenShow or
 * isSelect is remembered, so the argument-free helpers replay the current selection with the text
 * revealed. listenShow and isSelect differ in the colours and drawables they use for selected
 * text.
 */
package com.alvenia.ielts.ui.custom

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.alvenia.ielts.R
import com.alvenia.ielts.utils.dp

/**
 * 类描述：根据选中/显示状态切换文字颜色与遮挡背景的文本
 *
 */
class ListenTextView :AppCompatTextView{
    constructor(context: Context) : this(context, null)

    /**
     * The one-argument constructor delegates here, so both constructors get the 1dp left and top
     * padding.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.setPadding(1.dp, 1.dp, 0, 0)
    }

    /**
     * False until listenShow or isSelect is called, so the helpers treat a fresh view as
     * unselected.
     */
    private var isSelect = false

    fun showText() {
        isSelect(isSelect, isShow = true)
    }

    fun showText(isShow: Boolean) {
        // Always passes isShow = true and textColor = false, so an unselected view turns text_gray
        // rather than text_black.
        isSelect(isSelect, isShow = true, textColor = false)
    }

    fun listenShowText() {
        listenShow(isSelect, isShow = true)
    }

    fun listenShow(isSelect: Boolean, isShow: Boolean) {
        // Selected and shown only clears the background and leaves the text colour unchanged;
        // selected and hidden uses bg_textview, not the bg_textview_select drawable that isSelect
        // uses.
        if (isSelect) {
            var drawable: Drawable? = null
            if (!isShow) {
                setTextColor(context.getColor(R.color.hide_text))
                drawable = context.getDrawable(R.drawable.bg_textview)
            }
            background = drawable
        } else {
            if (isShow) {
                background = null
                setTextColor(context.getColor(R.color.text_black))
            } else {
                setTextColor(context.getColor(R.color.hide_text))
                background = context.getDrawable(R.drawable.bg_textview)
            }
        }
        this.isSelect = isSelect
    }

    fun isSelect(isSelect: Boolean, isShow: Boolean, textColor: Boolean) {
        if (isSelect) {
            if (isShow) {
                background = null
                setTextColor(context.getColor(R.color.main_home_text_color))
            } else {
                setTextColor(context.getColor(R.color.hide_text))
                background = context.getDrawable(R.drawable.bg_textview_select)
            }
        } else {
            if (isShow) {
                background = null
                if (textColor) {
                    setTextColor(context.getColor(R.color.text_black))
                } else {
                    setTextColor(context.getColor(R.color.text_gray))
                }
            } else {
                setTextColor(context.getColor(R.color.hide_text))
                background = context.getDrawable(R.drawable.bg_textview)
            }
        }
        this.isSelect = isSelect
    }

    fun isSelect(isSelect: Boolean, isShow: Boolean) {
        isSelect(isSelect, isShow, true)
    }
}
