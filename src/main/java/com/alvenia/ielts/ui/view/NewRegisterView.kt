/*
 * A registration screen with a background image at the top, a translucent white banner holding the
 * logo and an intro line, a question panel under the banner, and a next button near the bottom.
 * Children are only measured here. Positions chain from the banner and the logo, so the banner
 * must be laid out before the icon, the tip and the question panel.
 */
package com.alvenia.ielts.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alvenia.ielts.R
import com.alvenia.ielts.ui.custom.RegisterQuestionView

class NewRegisterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CustomLayout(context, attrs, defStyleAttr) {

    val bgView: ImageView
    val box: View
    val icon: ImageView
    val tip: TextView
    val next: TextView
    val questionView: RegisterQuestionView

    init {
        bgView = ImageView(context).apply {
            // FIT_START keeps the image's aspect ratio and aligns it to the top-left.
            scaleType = ImageView.ScaleType.FIT_START
            setImageResource(R.drawable.img_login_bg)
        }
        addView(bgView, matchParent(), wrapContent())

        box = View(context).apply {
            setBackgroundResource(R.drawable.bg_white_all_20dp)
            alpha = 0.8f
        }
        addView(box, dp(335), dp(76))

        icon = ImageView(context).apply {
            setImageResource(R.mipmap.icon_logo_ciyuanxing)
        }
        addView(icon, dp(50), dp(50))

        tip = TextView(context).apply {
            text = "为了更好的帮助您备考雅思，正在为您提供定制化服务～"
            textSize = 12f
            typeface = resources.getFont(R.font.misans_heavy)
            setTextColor(getColor(R.color.text_black))
        }
        addView(
            tip,
            dp(251),
            wrapContent()
        )

        next = TextView(context).apply {
            background = getDrawable(R.drawable.button_bg_home_color)
            text = "下一步"
            setTextColor(getColor(R.color.white))
            textSize = 14f
            gravity = Gravity.CENTER
        }
        addView(next, dp(151), dp(54))

        questionView = RegisterQuestionView(context).apply {
            // The raised elevation draws the question panel above siblings with lower elevation
            // and gives it a shadow.
            this.elevation = 10f
        }
        addView(questionView, wrapContent(), wrapContent())

    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }


    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        layout(bgView, 0, 0)

        layout(box, horizontalCenterX(box), dp(70))

        // Inside the 335 dp banner, the icon takes 11 + 50 dp and the tip starts 3 dp after it
        // with a 251 dp width. The tip ends at 315 dp, leaving 20 dp on the right.
        layout(icon, box.left + dp(11), inControlsVerticalCenter(icon, box))

        layout(tip, icon.right + dp(3), inControlsVerticalCenter(tip, box))

        // The panel sits 42 dp below the icon's bottom, so it moves with the banner's vertical
        // position.
        layout(questionView, horizontalCenterX(questionView), icon.bottom + dp(42))

        layout(next, horizontalCenterX(next), fromBottom(next, dp(20)))
    }


}
