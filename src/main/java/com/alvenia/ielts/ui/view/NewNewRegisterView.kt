/*
 * A quick-question screen with a title, a logo with an intro bubble beside it, and below them a
 * scroll area holding a vertical stack of four question cards. Only the first card starts visible.
 * The other three are GONE, so they take no space in the stack until they are shown. The scroll
 * area is measured explicitly to a fixed width and to the height left under the header.
 */
package com.alvenia.ielts.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.alvenia.ielts.R

class NewNewRegisterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CustomLayout(context, attrs, defStyleAttr) {

    val title: TextView
    val img: ImageView
    val text1: TextView
    val scrollView: NestedScrollView
    val lineLayout: LinearLayout
    val q1: NewNewCheckView
    val q2: NewNewCheckView1
    val q3: NewNewCheckView2
    val q4: NewNewCheckView3
    init {
        title = TextView((context)).apply {
            text = "快速问答📖"
            textSize = 22f
            typeface = context.resources.getFont(R.font.misans_heavy)
        }
        addView(title, wrapContent(), wrapContent())

        img = ImageView(context).apply {
            setImageResource(R.drawable.icon_logo_ciyuanxing)
        }
        addView(img, dp(40), dp(40))

        text1 = TextView((context)).apply {
            text = "为了更好的帮助您备考雅思，正在为您提供定制化服务～"
            maxWidth = dp(268)
            textSize = 13f
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            setBackgroundResource(R.drawable.new_new_bg)
            setPadding(dp(12), dp(10), dp(14), dp(10))
        }
        // maxWidth and the 268 dp layout width agree, so the text wraps inside the bubble instead
        // of widening it.
        addView(text1, dp(268), wrapContent())

        scrollView = NestedScrollView(context)
        addView(scrollView, wrapContent(), wrapContent())

        lineLayout = LinearLayout(context)
        lineLayout.setOrientation(LinearLayout.VERTICAL)
        scrollView.addView(lineLayout, wrapContent(), wrapContent())


        // 下面添加问题1的视图
        q1 = NewNewCheckView(context)
        val q1L = LayoutParams(wrapContent(), wrapContent())
        // Every card except the last gets a 20 dp bottom margin to separate it from the next card.
        q1L.setMargins(0, 0, 0, dp(20))
        lineLayout.addView(q1, q1L)

        q2 = NewNewCheckView1(context)
        q2.visibility = View.GONE
        val q2L = LayoutParams(wrapContent(), wrapContent())
        q2L.setMargins(0, 0, 0, dp(20))
        lineLayout.addView(q2, q2L)

        q3 = NewNewCheckView2(context)
        q3.visibility = View.GONE
        val q3L = LayoutParams(wrapContent(), wrapContent())
        q3L.setMargins(0, 0, 0, dp(20))
        lineLayout.addView(q3, q3L)

        q4 = NewNewCheckView3(context)
        q4.visibility = View.GONE
        val q4L = LayoutParams(wrapContent(), wrapContent())
        lineLayout.addView(q4, q4L)

    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()

        // The constant part is dp(164), since 30 + 24 + 40 + 56 + 14 = 164. The status bar height
        // is also subtracted, because onLayout pushes the title below the status bar.
        val h = measuredHeight - dp(30 + 24 + 40 + 56 + 14) - this.getStatusBarHeight()
        // This runs after forEachAutoMeasure, so this EXACTLY spec replaces the scroll view's
        // earlier measurement. The width is 268 dp, the same as the intro bubble.
        scrollView.measure(
            View.MeasureSpec.makeMeasureSpec(dp(268), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The title starts 16 dp below the status bar. The logo, bubble and scroll area all chain
        // from its position, so it must be placed first.
        layout(title, dp(20), dp(16) + this.getStatusBarHeight())
        layout(img, title.left, title.bottom + dp(24))
        // The bubble sits 8 dp to the right of the logo and 12 dp below the logo's top.
        layout(text1, img.right + dp(8), img.top + dp(12))
        layout(scrollView, horizontalCenterX(lineLayout), text1.bottom + dp(20))
    }

}
