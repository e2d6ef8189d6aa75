/*
 * The full-screen player page. It has a top bar with back, title/tab, collect/tip icons and a
 * progress count, a ViewPager2 for content, an overlayable empty state, a player controller pinned
 * to the bottom, and a floating circle above the controller. After the auto-measure pass, the
 * pager's height is set to what is left between the 88dp header and the controller. Some children
 * share a position and differ only by starting visibility, so callers switch them by toggling
 * visibility.
 */
package com.alvenia.ielts.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.alvenia.ielts.R
import com.alvenia.ielts.ui.custom.FloatCircle
import com.alvenia.ielts.ui.custom.PlayerUi
import com.google.android.material.tabs.TabLayout

class IntensiveListeningView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CustomLayout(context, attrs, defStyleAttr) {
     val back:ImageView
     val title:TextView
     val tab:TabLayout
     val collectIcon:ImageView
    val  tipIcon:ImageView
     val progress:TextView
     val viewPager:ViewPager2
     val emptyView:View
     val controller:PlayerUi
     val floatCircle:FloatCircle
    init {
        setBackgroundColor(getColor(R.color.c_F9F9F9))
        back = ImageView(context).apply {
            setImageResource(R.mipmap.icon_nva_back)
            addView(this, 20.dp, 20.dp)
        }
        title = TextView(context).apply {
            text = "精听模式"
            textSize = 16.0f
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            setTextColor(getColor(R.color.text_black))
            addView(this, -2, -2)
        }
        tab = TabLayout(context).apply {
            // Starts INVISIBLE. It is laid out centred on the same row as the title, so the tab
            // and the title occupy the same spot.
            visibility = View.INVISIBLE
            isTabIndicatorFullWidth = true
            setTabTextColors(getColor(R.color.main_text_color), getColor(R.color.white))
            setSelectedTabIndicator(getDrawable(R.drawable.shape_full_tab_indicator))
            setSelectedTabIndicatorColor(getColor(R.color.main_text_color))
            background = getDrawable(R.drawable.tab_bg_gray)
            tabGravity = Gravity.CENTER
            // A null ripple color removes the touch ripple on tabs.
            tabRippleColor = null
            this@IntensiveListeningView.addView(this, -2, 28.dp)
        }
         collectIcon = ImageView(context).apply {
            visibility = View.VISIBLE
            setImageResource(R.mipmap.icon_spaeking_collect)
            addView(this, 20.dp, 20.dp)
        }
         tipIcon = ImageView(context).apply {
            // Starts GONE; collectIcon and tipIcon are laid out at the same spot, so one is shown
            // at a time.
            visibility = View.GONE
            setImageResource(R.mipmap.icon_listening_illustrate)
            addView(this, 20.dp, 20.dp)
        }
         progress = TextView(context).apply {
            text = "1/35"
            textSize=16f
            setTextColor(getColor(R.color.main_text_color))
            addView(this, -2, -2)
        }
        viewPager = ViewPager2(context).apply {
            this@IntensiveListeningView.addView(this, -1, -1)
        }
        // Inflating with a null root ignores the XML root's layout params, so addView(-1, -1)
        // supplies match-parent params here.
        emptyView = LayoutInflater.from(context).inflate(R.layout.jingting_empty_layout, null, false)
            .apply {
                visibility = View.GONE
                addView(this, -1, -1)
            }
        controller = PlayerUi(context).apply {
            this@IntensiveListeningView.addView(this, -1, -2)
        }
        floatCircle = FloatCircle(context).apply {
            this@IntensiveListeningView.addView(this,-2,-2)
        }

    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
        // forEachAutoMeasure runs first so controller.measuredHeight is known. For example, an
        // 812dp spec with a 120dp controller gives 812 - 88 - 120 = 604dp, applied as EXACTLY.
        val height = MeasureSpec.getSize(heightMeasureSpec) - 88.dp - controller.measuredHeight
        viewPager.measure(widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(height,MeasureSpec.EXACTLY))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        back.layout(16.dp, 58.dp)
        tab.layout(horizontalCenterX(tab), tab.inControlsVerticalCenter(back))
        title.layout(horizontalCenterX(title), title.inControlsVerticalCenter(back))
        collectIcon.layout(16.dp, collectIcon.inControlsVerticalCenter(back),true)
        tipIcon.layout(16.dp, tipIcon.inControlsVerticalCenter(back),true)
        progress.layout(33.dp, 56.dp)
        viewPager.layout(horizontalCenterX(viewPager), 88.dp)
        // It is placed with the pager's x and top, so when made visible it covers the pager area.
        emptyView.layout(horizontalCenterX(viewPager), 88.dp)
        // Aligned so the controller's bottom meets b.
        controller.layout(horizontalCenterX(controller), b-controller.measuredHeight)
        // Fixed at x 330dp, with the circle's bottom 30dp above the controller's top, so
        // controller must be laid out first.
        floatCircle.layout(330.dp, (controller.top-30.dp-floatCircle.measuredHeight))
    }
}
