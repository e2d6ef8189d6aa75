/*
 * Builds a login bottom sheet whose body text turns three bracketed phrases from a string resource
 * into blue, non-underlined clickable spans. LoginDialogView creates and places the title, body
 * and button views in code. LoginDialog sets that view as its content in onCreate and then
 * replaces the body's plain text with the spanned copy. The view always reports a fixed size of
 * getDp(375) by getDp(208) and stacks its children top to bottom, each offset from the bottom of
 * the one above.
 */
package com.alvenia.ielts.ui.dialog

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.alvenia.ielts.R
import com.alvenia.ielts.ui.view.CustomLayout
import com.alvenia.ielts.ui.view.CustomLayout.LayoutParams as CustomLayoutParams
import com.alvenia.ielts.utils.getDp
import com.google.android.material.bottomsheet.BottomSheetDialog

class LoginDialog(context: Context) : BottomSheetDialog(context, R.style.bottom_sheet_dialog) {
    /**
     * Created along with the dialog, so its children already exist when onCreate styles the body
     * text.
     */
    val view = LoginDialogView(context)
    private val resources: Resources = context.resources
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(view)
        checkTextClick(view.content)
    }

    /**
     * Rebuilds the body text from R.string.login_dialog_content_text and finds each phrase with
     * indexOf; every span starts at the phrase's index and covers exactly that phrase's length,
     * brackets included. Each phrase must appear in the resource, because indexOf returns -1 when
     * it is absent and setSpan rejects that range.
     */
    private fun checkTextClick(textView: TextView) {
        val text = resources.getText(R.string.login_dialog_content_text)
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(text)
        val startAndEndIndex =
            text.indexOf("《中国移动认证服务条款》")
        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The colour is resolved against a newly created theme rather than the dialog's
                // own theme.
                ds.color =
                    ResourcesCompat.getColor(resources, R.color.text_blue, resources.newTheme())
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
            }
        }, startAndEndIndex, startAndEndIndex + 12, 0)
        val startAndEndIndex1 = text.indexOf("《用户协议》")
        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color =
                    ResourcesCompat.getColor(resources, R.color.text_blue, resources.newTheme())
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
            }
        }, startAndEndIndex1, startAndEndIndex1 + 6, 0)
        val startAndEndIndex2 =
            text.indexOf("《隐私政策》")
        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color =
                    ResourcesCompat.getColor(resources, R.color.text_blue, resources.newTheme())
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
            }
        }, startAndEndIndex2, startAndEndIndex2 + 6, 0)
        // Without LinkMovementMethod the TextView does not pass taps on to ClickableSpan.onClick.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
    }

    class LoginDialogView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : CustomLayout(context, attrs, defStyleAttr) {
        val title: TextView
        val content: TextView
        val button: TextView

        init {
            background = getDrawable(R.drawable.bottom_sheet_dialog_bg)
            title = TextView(context).apply {
                text = context.getString(R.string.login_dialog_title)
                textSize = 16F
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                setTextColor(getColor(R.color.text_black))
            }.apply {
                addView(this, CustomLayoutParams.WRAP_CONTENT, CustomLayoutParams.WRAP_CONTENT)
            }
            content = TextView(context).apply {
                // Plain text shown until checkTextClick replaces it with the spanned version of
                // the same resource.
                text = context.getString(R.string.login_dialog_content_text)
                textSize = 10F
                maxWidth = getDp(282)
                setLineSpacing(getDp(2).toFloat(), 1.0F)
                setTextColor(getColor(R.color.text_black))
            }.apply {
                addView(this, CustomLayoutParams.WRAP_CONTENT, CustomLayoutParams.WRAP_CONTENT)
            }
            button = TextView(context).apply {
                background = getDrawable(R.drawable.button_round_bg_home_color)
                text = context.getString(R.string.login_dialog_button_text)
                setTextColor(getColor(R.color.white))
                textSize = 14F
                gravity = Gravity.CENTER
            }.apply { addView(this, getDp(280), getDp(50)) }
        }

        /**
         * Children are measured only by forEachAutoMeasure, and the parent's specs are not passed
         * on.
         */
        override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            forEachAutoMeasure()
        }

        /**
         * Whatever size super computes is overwritten, so the view is the same size under any
         * measure spec.
         */
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            setMeasuredDimension(getDp(375), getDp(208))
        }

        /**
         * Stacks the children: the title sits getDp(30) from the top, the content getDp(20) below
         * the title's bottom, and the button getDp(27) below the content's bottom. Each position
         * reads the bottom of the child placed before it, so the three calls must stay in this
         * order.
         */
        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) = with(title) {
            layout(horizontalCenterX(this), getDp(30))
            // The doubled plus is a unary plus and does not change the sum.
            content.layout(horizontalCenterX(content), title.bottom + + getDp(20))
            button.layout(horizontalCenterX(button), content.bottom + + getDp(27))
        }
    }
}
