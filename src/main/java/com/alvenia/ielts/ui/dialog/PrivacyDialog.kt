/*
 * Shows a modal privacy-consent dialog whose content is built in code by the nested DialogView and
 * wired up in onCreate. Every found occurrence of the marker 《隐私政策》 in the body and tip texts
 * becomes a tappable span that opens BaseWebActivity with the privacy URL. Tapping the check icon
 * flips iconCheck, which swaps the agree button background and gates the callback set through
 * setAgreeButtonClick. The disagree text dismisses the dialog and ends the process. Back presses
 * and outside taps cannot cancel the dialog, so agree (while checked) and disagree are its only
 * ways out.
 */
package com.alvenia.ielts.ui.dialog

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.alvenia.ielts.R
import com.alvenia.ielts.common.Constant
import com.alvenia.ielts.ui.page.BaseWebActivity
import com.alvenia.ielts.ui.view.CustomLayout
import com.alvenia.ielts.utils.getDp
import com.alvenia.ielts.utils.toBundle

import kotlin.system.exitProcess

class PrivacyDialog(context: Context) : Dialog(context) {
    /**
     * Built when the dialog object is constructed, before onCreate, so callers may call
     * setAgreeButtonClick right after construction and the listener is already in place when the
     * dialog shows.
     */
    val view = DialogView(context)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A transparent window background lets DialogView's dialog_bg drawable define the visible
        // shape instead of the default dialog frame.
        window!!.decorView.setBackgroundColor(
            ResourcesCompat.getColor(
                context.resources,
                R.color.transparent,
                context.resources.newTheme()
            )
        )
        setCanceledOnTouchOutside(false)
        // Dismisses first, then exitProcess(0) ends the whole app process, not just the dialog.
        view.disagreeText.setOnClickListener {
            dismiss()
            exitProcess(0)
        }
        // Each tap toggles iconCheck. The purple background means the agree button will now
        // respond, and the gray one means it will ignore taps.
        view.icon.setOnClickListener {
            iconCheck = !iconCheck
            if (iconCheck) {
                view.icon.setImageResource(R.drawable.check_true)
                view.agreeButton.background = ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.button_bg_purple,
                    context.resources.newTheme()
                )
            } else {
                view.icon.setImageResource(R.drawable.check_false)
                view.agreeButton.background = ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.button_bg_gray_round_50,
                    context.resources.newTheme()
                )

            }
        }
        // Replaces the default body text set in DialogView with the string resource and turns up
        // to three privacy-policy markers in it into links.
        changeAgreementColor(
            view.content,
            context.resources.getString(R.string.privacyText)
        )
        // The string passed here matches the text DialogView already sets on tips, so the span
        // lands on what is shown.
        changeAgreementColor1(
            view.tips,
            "已查看并同意《隐私政策》"
        )
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setContentView(view)
    }

    // 打开网页页面，参数非空时放入 Intent 的 extras
    private fun startActivity(context: Context, params: Map<String, Any?>) {
        // If the activity cannot be started, the exceptions are swallowed and the tap simply has
        // no effect.
        try {
            val intent = Intent(context, BaseWebActivity::class.java)
            // An empty map skips putExtras. Every caller here passes title, url and showButton,
            // converted with toBundle.
            if (params.isNotEmpty()) {
                intent.putExtras(params.toBundle())
            }
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        } catch (e: NullPointerException) {
        }
    }

    /**
     * Builds a spannable copy of agreement and attaches identical link spans at the first, second
     * and third occurrences of 《隐私政策》, each 6 characters long.
     */
    private fun changeAgreementColor(textView: TextView, agreement: String) {
        val spannableString = SpannableStringBuilder()
        spannableString.append(agreement)
        // Each later search starts at start + 1, one past the beginning of the previous match, so
        // it finds the next occurrence rather than the same one.
        var start = agreement.indexOf("《隐私政策》")
        // 设置第一个“《隐私政策》”的点击事件
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(context, mapOf("title" to "隐私政策", "url" to Constant.privacyUrl, "showButton" to false))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // 设置第一个“《隐私政策》”字体颜色
                ds.color = ResourcesCompat.getColor(
                    context.resources,
                    R.color.fifty_tone_study_bg,
                    context.resources.newTheme()
                )
                // 去掉下划线
                ds.isUnderlineText = false
            }
        }, start, start + 6, 0)

        // 查找第二个“《隐私政策》”的位置
        start = agreement.indexOf("《隐私政策》", start + 1)
        // 保存新的span对象到临时变量
        val clickableSpan2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(context, mapOf("title" to "隐私政策", "url" to Constant.privacyUrl, "showButton" to false))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // 设置第二个“《隐私政策》”字体颜色
                ds.color = ResourcesCompat.getColor(
                    context.resources,
                    R.color.fifty_tone_study_bg,
                    context.resources.newTheme()
                )
                // 去掉下划线
                ds.isUnderlineText = false

            }
        }
        // 设置第二个“《隐私政策》”的点击事件
        spannableString.setSpan(clickableSpan2, start, start + 6, 0)

        // 查找第三个“《隐私政策》”的位置
        start = agreement.indexOf("《隐私政策》", start + 1)
        // 保存新的span对象到临时变量
        val clickableSpan3 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(context, mapOf("title" to "隐私政策", "url" to Constant.privacyUrl, "showButton" to false))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // 设置第三个“《隐私政策》”字体颜色
                ds.color = ResourcesCompat.getColor(
                    context.resources,
                    R.color.fifty_tone_study_bg,
                    context.resources.newTheme()
                )
                // 去掉下划线
                ds.isUnderlineText = false
            }
        }
        // 设置第三个“《隐私政策》”的点击事件
        spannableString.setSpan(clickableSpan3, start, start + 6, 0)
        // LinkMovementMethod routes touches to the ClickableSpan objects. Without it the spans are
        // only colored and do not respond to taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    /**
     * Single-marker variant used for the tip line. For "已查看并同意《隐私政策》", indexOf returns 6, so the
     * span covers indices 6 to 12, the end of the 12-character string.
     */
    private fun changeAgreementColor1(textView: TextView, agreement: String) {
        val spannableString = SpannableStringBuilder()
        spannableString.append(agreement)
        var start = agreement.indexOf("《隐私政策》")
        // 设置第一个“《隐私政策》”的点击事件
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(context, mapOf("title" to "隐私政策", "url" to Constant.privacyUrl, "showButton" to false))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // 设置第一个“《隐私政策》”字体颜色
                ds.color = ResourcesCompat.getColor(
                    context.resources,
                    R.color.fifty_tone_study_bg,
                    context.resources.newTheme()
                )
                // 去掉下划线
                ds.isUnderlineText = false
            }
        }, start, start + 6, 0)



        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    /**
     * Starts false, matching the check_false image and gray button that DialogView creates. Only
     * the icon click listener changes it.
     */
    var iconCheck = false

    /**
     * Replaces any earlier agree listener. Taps while iconCheck is false are ignored. When it is
     * true, method runs before dismiss, so method runs while the dialog is still showing.
     */
    fun setAgreeButtonClick(method: () -> Unit) {
        view.agreeButton.setOnClickListener {
            if (iconCheck) {
                method()
                dismiss()
            }
        }
    }

    /**
     * Lays out its six children by hand on top of CustomLayout: init creates and adds them,
     * onMeasure fixes the panel size, and onLayout stacks them vertically.
     */
    class DialogView(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : CustomLayout(context, attrs, defStyleAttr) {

        val title: TextView
        val content: TextView
        val icon: ImageView
        val tips: TextView
        val agreeButton: TextView
        val disagreeText: TextView

        init {
            // 以下控件都请使用适配后的宽高，如100dp等
            // 背景
            background = getDrawable(R.drawable.dialog_bg)

            // 内容标题
            title = TextView(context).apply {
                text = "隐私条款提示"
                // 设置文字大小，注意这里需要用setTextSize，单位不需要带
                setTextSize(16f)
                // 设置字体加粗
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                // 设置文字颜色
                setTextColor(getColor(R.color.fifty_tone_home_text))
                addView(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            // 内容简介
            content = TextView(context).apply {
                text =
                    "为了更好的保护您的权益，同时遵守相关监管要求，我们将通过《隐私政策》向您说明我们会如何搜集、存储、保护和使用您的信息。"
                setTextSize(12f)
                maxWidth = getDp(229)
                maxHeight = getDp(150)
                setLineSpacing(5f, 1f)
                setTextColor(getColor(R.color.fifty_tone_home_text))
                addView(this, getDp(229), getDp(170))
            }

            // 图标
            icon = ImageView(context).apply {
                setImageResource(R.drawable.check_false)
                addView(this, getDp(16), getDp(16))
            }

            // 说明文本
            tips = TextView(context).apply {
                text = "已查看并同意《隐私政策》"
                setTextSize(12f)
                setTextColor(getColor(R.color.fifty_tone_home_text))
                addView(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            // 同意按钮
            agreeButton = TextView(context).apply {
                text = "同意"
                setTextSize(14f)
                gravity = Gravity.CENTER
                setTextColor(getColor(R.color.white))
                background = getDrawable(R.drawable.button_bg_gray_round_50)
                addView(this, getDp(229), getDp(44))
            }

            // 不同意按钮
            disagreeText = TextView(context).apply {
                text = "不同意并退出app"
                setTextSize(14f)
                setTextColor(getColor(R.color.fifty_tone_study_bg))
                addView(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }

        override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            forEachAutoMeasure()
        }

        /**
         * After super.onMeasure, the panel size is overridden to a fixed 289 x 400 dp, whatever
         * specs the parent passes.
         */
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            setMeasuredDimension(getDp(289), getDp(400))
        }

        /**
         * Order matters: each child is placed relative to a child positioned just before it, so
         * reordering these calls would read stale or unset positions.
         */
        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            title.layout(horizontalCenterX(title), getDp(20))
            content.layout(horizontalCenterX(content), title.bottom + getDp(10))
            // The check icon aligns with the left edge of the content block, 20 dp below it. The
            // tip text sits 4 dp to the icon's right, vertically centered against it.
            icon.layout(content.left, content.bottom + getDp(20))
            tips.layout(icon.right + getDp(4), inControlsVerticalCenter(tips, icon))
            agreeButton.layout(horizontalCenterX(agreeButton), tips.bottom + getDp(30))
            disagreeText.layout(horizontalCenterX(disagreeText), agreeButton.bottom + getDp(12))
        }
    }
}
