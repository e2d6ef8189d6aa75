/*
 * A static completion card that stacks a celebration line, a bold title, two grey message lines
 * and a rounded button in one centred column, at a fixed 268 by 200 dp. Each child sits a set gap
 * below the previous child's bottom, so the layout calls must stay in top-to-bottom order. No
 * click listener is set on the button here; the button is exposed as a public field.
 */
package com.alvenia.ielts.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import com.alvenia.ielts.R
import com.alvenia.ielts.utils.setColor

/**
 * 快速问答完成内容
 */
class NewNewCheckView3 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CustomLayout(context, attrs, defStyleAttr) {

    val text1: TextView
    val text2: TextView
    val text3: TextView
    val text4: TextView
    val button: TextView


    init {
        setBackgroundResource(R.drawable.new_new_bg1)

        text1 = TextView((context)).apply {
            text = "🎉🎉🎉"
            textSize = 15f
            typeface = context.resources.getFont(R.font.misans_heavy)
        }
        addView(text1, wrapContent(), wrapContent())

        text2 = TextView((context)).apply {
            text = "已完成快速问答!"
            textSize = 15f
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
        addView(text2, wrapContent(), wrapContent())

        text3 = TextView((context)).apply {
            setColor("#666666")
            text = "恭喜你完成了快速问答"
            textSize = 12f
        }
        addView(text3, wrapContent(), wrapContent())

        text4 = TextView((context)).apply {
            setColor("#666666")
            text = "现在就去领取你的专属提升计划吧!"
            textSize = 12f
        }
        addView(text4, wrapContent(), wrapContent())

        button = TextView((context)).apply {
            text = "立即查看"
            typeface = this.resources.getFont(R.font.misans_heavy)
            setColor("#FFFFFF")
            textSize = 14f
            setBackgroundResource(R.drawable.button_bg_home_color_round_12)
            gravity = Gravity.CENTER
        }
        addView(button, dp(192), dp(44))

    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
        // The size ignores the parent's measure specs. The fixed vertical spacing adds gaps of 16
        // + 16 + 12 + 8 + 16 dp to the 44 dp button, 112 dp in all. That leaves 88 dp of the 200
        // dp height for the four text lines and the space below the button.
        setMeasuredDimension(dp(268), dp(200))
    }


    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        layout(text1, horizontalCenterX(text1), dp(16))
        layout(text2, horizontalCenterX(text2), text1.bottom + dp(16))
        layout(text3, horizontalCenterX(text3), text2.bottom + dp(12))
        layout(text4, horizontalCenterX(text4), text3.bottom + dp(8))
        layout(button, horizontalCenterX(button), text4.bottom + dp(16))

    }

}
