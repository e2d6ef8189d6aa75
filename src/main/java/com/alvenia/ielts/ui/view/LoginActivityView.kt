/*
 * Builds the phone login screen: a header background, a title, a phone field with a country code
 * badge drawn over its left padding, a verification code field with a request link, an agreement
 * line with a check icon, the login button and a skip button. Every child is added during field
 * initialisation with a fixed or wrap size, measured in one pass and then positioned in onLayout,
 * mostly as offsets from the row above, so the order of calls there matters.
 */
package com.alvenia.ielts.ui.view

import android.content.Context
import android.graphics.Typeface
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.alvenia.ielts.R
import com.alvenia.ielts.utils.getDp

class LoginActivityView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CustomLayout(context, attrs, defStyleAttr) {
    val bgView = View(context).apply {
        background = getDrawable(R.drawable.bg_mine)
    }.also { addView(it, getDp(375), getDp(360)) }

    val title = TextView(context).apply {
        text = "手机号登录"
        textSize = 20f
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        setTextColor(getColor(R.color.text_black))
    }.also { addView(it, -2, -2) }

    /**
     * Digits only and at most 11 characters; the 83 dp left padding keeps typed text clear of the
     * badge, which starts 20 dp in and is 53 dp wide, ending at 73 dp and leaving a 10 dp gap.
     */
    val phoneLoginText = EditText(context).apply {
        background = getDrawable(R.drawable.button_bg_white)
        hint = "请输入手机号"
        inputType = InputType.TYPE_CLASS_NUMBER
        setHintTextColor(getColor(R.color.c_CCCDD6))
        setTextColor(getColor(R.color.text_black))
        filters = arrayOf(InputFilter.LengthFilter(11))
        textSize = 14f
        setPadding(getDp(83), 0, 0, 0)
    }.also { addView(it, getDp(280), getDp(50)) }

    /**
     * Shows a "+86" label and an expand arrow as one unit of fixed size.
     */
    class CountryCode(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CustomLayout(context, attrs, defStyleAttr) {
        val code = TextView(context).apply{
            text = "+86"
            textSize = 16f
            setTextColor(getColor(R.color.main_home_text_color))
        }.also { addView(it, -2, -2) }

        val image = ImageView(context).apply {
            setImageResource(R.mipmap.icon_login_expand)
        }.also { addView(it, getDp(9), getDp(9)) }

        override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            forEachAutoMeasure()
        }

        /**
         * Whatever size super.onMeasure sets is then replaced by a fixed 53 × 20 dp, so the wrap
         * size given when adding this view has no effect on its measured size.
         */
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            setMeasuredDimension(getDp(53), getDp(20))
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            layout(code, 0, verticalCenterTop(code))
            // The arrow starts 4 dp right of the label, with its vertical position taken from
            // inControlsVerticalCenter using the label as reference.
            layout(image, code.right + getDp(4), inControlsVerticalCenter(image, code))
        }
    }

    val countryCode = CountryCode(context).also { addView(it, -2, -2) }

    /**
     * Same 280 × 50 dp box as the phone field, with 20 dp left padding and input limited to 6
     * digits.
     */
    val verificationCode = EditText(context).apply {
        background = getDrawable(R.drawable.button_bg_white)
        hint = "请输入验证码"
        setPadding(getDp(20), 0, 0, 0)
        textSize = 14f
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(6))
        setHintTextColor(getColor(R.color.c_CCCDD6))
        setTextColor(getColor(R.color.text_black))
    }.also { addView(it, getDp(280), getDp(50)) }

    val requestCode = TextView(context).apply {
        text = context.getString(R.string.obtain)
        textSize = 14f
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        setTextColor(getColor(R.color.text_gray))
    }.also { addView(it, -2, -2) }

    /**
     * Built with also, so setup goes through it; it starts with the unselected icon.
     */
    val checkImage = ImageView(context).also {
        it.setImageResource(R.mipmap.icon_login_unselect)
        addView(it, getDp(16), getDp(16))
    }

    /**
     * The fixed 260 dp width with wrap height lets the agreement text run onto several lines.
     */
    val checkText = TextView(context).apply {
        text = context.getString(R.string.login_check_text)
        textSize = 12f
        setTextColor(getColor(R.color.text_black))
    }.also { addView(it, getDp(260), -2) }

    val loginButton = TextView(context).apply {
        background = getDrawable(R.drawable.button_round_bg_home_color)
        text = "登录/注册"
        setTextColor(getColor(R.color.white))
        textSize = 14f
        gravity = Gravity.CENTER
    }.also { addView(it, getDp(280), getDp(50)) }

    val skip = TextView(context).apply {
        background = getDrawable(R.drawable.button_bg_white)
        text = "跳过"
        setTextColor(getColor(R.color.main_home_text_color))
        textSize = 10f
        gravity = Gravity.CENTER
    }.also { addView(it, getDp(44), getDp(22)) }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    /**
     * Runs top-down: each row's y depends on the bottom of the row laid out before it, so
     * reordering these calls would read positions not yet set in this pass.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        layout(bgView, horizontalCenterX(bgView), 0)

        layout(title, horizontalCenterX(title), getDp(94))

        layout(phoneLoginText, horizontalCenterX(phoneLoginText), title.bottom + getDp(40))

        // The badge sits inside the phone field, 20 dp from its left edge, on top of the field's
        // padding.
        layout(countryCode, phoneLoginText.left + getDp(20), inControlsVerticalCenter(countryCode, phoneLoginText))
        layout(verificationCode, horizontalCenterX(verificationCode), phoneLoginText.bottom + getDp(20))
        layout(requestCode, verificationCode.left + getDp(20), inControlsVerticalCenter(requestCode, verificationCode), true)
        layout(checkImage, verificationCode.left + getDp(10), verificationCode.bottom + getDp(20))
        layout(checkText, checkImage.right + getDp(4), inControlsVerticalCenter(checkText, checkImage))

        layout(loginButton, horizontalCenterX(loginButton), checkText.bottom + getDp(92))

        layout(skip, getDp(16), getDp(56), true)
    }
}
