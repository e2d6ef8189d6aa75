package com.alvenia.ielts.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * 开关: 点击切换 isChecked, 变化经 setOnCheckedChangeListener { view, checked -> } 报出
 */
class SwitchButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.switchStyle
) : SwitchCompat(context, attrs, defStyleAttr) {

    // SettingItem passes a style number; the switch has one look
    constructor(context: Context, style: Int) : this(context)
}
