/*
 * Builds, in code, a vertical column of two round 44 dp text buttons and reports their clicks to
 * one OnFloatLayoutViewItemClick. The translation button flips openFlag between 0 and 1 and
 * recolours itself before calling onTranslation. The font size button first calls onFontSizeClick,
 * then opens a new ChangeFontSizeDlg popup anchored to itself, without a shadow. The position
 * picked there goes to onTopDlgItemClick, and the popup is then dismissed.
 */
package com.alvenia.ielts.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.alvenia.ielts.R
import com.alvenia.ielts.ui.dialog.ChangeFontSizeDlg
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

/**
 * 原文页的悬浮按钮: "译" 切换译文显示, "Aa" 弹出字号选择
 */
class FloatLayoutView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The JVM setter is renamed because the property's generated setter would otherwise clash with
     * setMOnFloatLayoutViewItemClick below.
     */
    @set:JvmName("onFloatLayoutViewItemClick")
    var mOnFloatLayoutViewItemClick: OnFloatLayoutViewItemClick? = null

    // 1 while the translation is shown
    private var openFlag = 0

    /**
     * Property initializers run before init, and button() adds each view as it creates it, so
     * translation sits above fontSize.
     */
    val translation: TextView = button("译")

    val fontSize: TextView = button("Aa")

    init {
        orientation = VERTICAL
        translation.setOnClickListener {
            openFlag = 1 - openFlag
            translation.setTextColor(context.getColor(if (openFlag == 1) R.color.c_00cccf else R.color.text_black))
            mOnFloatLayoutViewItemClick?.onTranslation(translation, openFlag)
        }
        fontSize.setOnClickListener {
            mOnFloatLayoutViewItemClick?.onFontSizeClick(fontSize)
            // A new dialog is created on every tap.
            val dlg = ChangeFontSizeDlg(context)
            dlg.mOnTextItemClick = object : ChangeFontSizeDlg.OnTextItemClick {
                override fun onTextItemClick(pos: Int, popupView: BasePopupView) {
                    mOnFloatLayoutViewItemClick?.onTopDlgItemClick(pos, popupView)
                    popupView.dismiss()
                }
            }
            XPopup.Builder(context).atView(fontSize).hasShadowBg(false).asCustom(dlg).show()
        }
    }

    fun setMOnFloatLayoutViewItemClick(listener: OnFloatLayoutViewItemClick?) {
        mOnFloatLayoutViewItemClick = listener
    }

    private fun button(label: String): TextView {
        // This is 44 dp in pixels, for example 132 px at density 3. The bottom margin is a quarter
        // of it, 33 px.
        val size = (44 * resources.displayMetrics.density).toInt()
        return TextView(context).apply {
            text = label
            textSize = 14f
            gravity = Gravity.CENTER
            setTextColor(context.getColor(R.color.text_black))
            setBackgroundResource(R.drawable.float_circle)
            addView(this, LayoutParams(size, size).apply { bottomMargin = size / 4 })
        }
    }

    interface OnFloatLayoutViewItemClick {
        fun onTranslation(v: TextView, openFlag: Int)

        fun onFontSizeClick(v: TextView)

        fun onTopDlgItemClick(pos: Int, popupView: BasePopupView)
    }
}
