/*
 * Reads its icon size and animation settings from XML attributes, using the field values as
 * defaults, except that the animation switch defaults to on. The radio circle is removed and any
 * compound drawable gets square bounds of the given size.
 */
package com.alvenia.ielts.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatRadioButton
import com.alvenia.ielts.R

/**
 * 底部导航按钮：不画单选圆点，图标按 trb_drawable_size 缩放，选中时图标做一次放大回弹
 */
class TabRadioButton(context: Context, attrs: AttributeSet?) : AppCompatRadioButton(context, attrs) {
    private var enableAnimation = false
    private var duration = 200
    private var scaleRate = 1.1f

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.TabRadioButton)
        // A value of 0 means the attribute is absent, and the drawables keep their own bounds.
        val drawableSize = a.getDimensionPixelSize(R.styleable.TabRadioButton_trb_drawable_size, 0)
        duration = a.getInt(R.styleable.TabRadioButton_trb_duration, duration)
        enableAnimation = a.getBoolean(R.styleable.TabRadioButton_trb_enable_animation, true)
        scaleRate = a.getFloat(R.styleable.TabRadioButton_trb_scale_rate, scaleRate)
        a.recycle()
        buttonDrawable = null
        gravity = Gravity.CENTER
        if (drawableSize > 0) {
            val drawables = compoundDrawables
            drawables.forEach { it?.setBounds(0, 0, drawableSize, drawableSize) }
            // setCompoundDrawables keeps the bounds set above, unlike the intrinsic-bounds
            // variant.
            setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3])
        }
    }

    override fun setChecked(checked: Boolean) {
        // This is read before super changes isChecked, so only a change from unchecked to checked
        // animates. The superclass constructor also calls this before these fields are set, while
        // enableAnimation is still false, so an initially checked button does not animate.
        val becameChecked = checked && !isChecked
        super.setChecked(checked)
        if (becameChecked && enableAnimation) {
            // Each half takes duration / 2; with the default 200 that is 100 ms up to scaleRate
            // and 100 ms back to 1.
            animate().scaleX(scaleRate).scaleY(scaleRate).setDuration(duration / 2L).withEndAction {
                animate().scaleX(1f).scaleY(1f).setDuration(duration / 2L)
            }
        }
    }
}
