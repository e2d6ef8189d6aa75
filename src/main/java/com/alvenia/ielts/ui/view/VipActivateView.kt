/*
 * Builds the content of the member activation dialog: a title, a code field limited to eight
 * characters, and cancel and activate buttons side by side. Each child adds itself inside its
 * apply block, so children are added in declaration order. Cancel runs the caller's close lambda.
 * Activate passes the code to VIPViewModel.activateMember only when exactly eight characters are
 * entered, and ignores shorter input without feedback.
 */
package com.alvenia.ielts.ui.view

import android.content.Context
import android.graphics.Typeface
import android.text.InputFilter
import android.view.Gravity
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.alvenia.ielts.R
import com.alvenia.ielts.ui.viewmodel.VIPViewModel

/**
 * 会员激活：输入 8 位激活码后提交激活，取消时调用 close
 */
class VipActivateView(context: Context, viewModel: VIPViewModel, close: () -> Unit) :
    CustomLayout(context) {

    val title = TextView(context).apply {
        text = "会员激活"
        textSize = 16f
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        setTextColor(getColor(R.color.black))
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
        addView(this, -2, -2)
    }
    val content = EditText(context).apply {
        hint = "请输入8位激活码"
        textSize = 14f
        isSingleLine = true
        // The length filter stops typing past eight characters, so the confirm check only has to
        // reject codes that are too short.
        filters = arrayOf(InputFilter.LengthFilter(8))
        setTextColor(getColor(R.color.text_black))
        addView(this, getDp(242), -2)
    }
    val cancel = TextView(context).apply {
        text = "取消"
        textSize = 14f
        setTextColor(getColor(R.color.text_gray))
        gravity = Gravity.CENTER
        background = getDrawable(R.drawable.button_bg_gray_round_22)
        addView(this, getDp(110), getDp(44))
        setOnClickListener { close() }
    }
    val confirm = Button(context).apply {
        text = "激活"
        textSize = 14f
        setTextColor(getColor(R.color.white))
        gravity = Gravity.CENTER
        background = getDrawable(R.drawable.button_bg_home_color)
        addView(this, getDp(110), getDp(44))
        setOnClickListener {
            if (content.text.length == 8) {
                viewModel.activateMember(content.text.toString())
            }
        }
    }

    init {
        background = getDrawable(R.drawable.dialog_bg)
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The width is fixed at 290dp. The 84dp covers 23dp above the title, 17dp below it, 22dp
        // below the field, and 22dp left under the buttons; confirm's height stands for the whole
        // row since both buttons are 44dp.
        setMeasuredDimension(getDp(290), title.measuredHeight + content.measuredHeight + confirm.measuredHeight + getDp(84))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        title.layout(horizontalCenterX(title), getDp(23))
        content.layout(horizontalCenterX(content), title.bottom + getDp(17))
        cancel.layout(percentageCenter(cancel, measuredWidth, 2, 1), content.bottom + getDp(22))
        confirm.layout(percentageCenter(confirm, measuredWidth, 2, 2), content.bottom + getDp(22))
    }
}
