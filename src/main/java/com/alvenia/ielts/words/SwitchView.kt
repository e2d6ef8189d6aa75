/*
 * performClick lets SwitchCompat toggle first and only then calls the listener, so the listener
 * sees the new checked state; only clicks that go through performClick reach it.
 */
package com.alvenia.ielts.words

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * 开关：点击切换选中状态，切换后调 setOnClickCheckedListener 设的回调；setChecked 不回调
 */
class SwitchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SwitchCompat(context, attrs) {

    private var onClickChecked: (() -> Unit)? = null

    fun setOnClickCheckedListener(listener: () -> Unit) {
        onClickChecked = listener
    }

    override fun performClick(): Boolean {
        val handled = super.performClick()
        onClickChecked?.invoke()
        return handled
    }
}
