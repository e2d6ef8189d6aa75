/*
 * Builds a writing-task screen. The header holds a back icon, a centred title and a right-side
 * timer or collection icon, with a tab strip below it and a ViewPager2 filling the rest. Children
 * are auto-measured by CustomLayout. The pager is then measured again with an exact height, so it
 * fits under the header and tabs.
 */
package com.alvenia.ielts.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.alvenia.ielts.R
import com.google.android.material.tabs.TabLayout

class WriteActivityView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttrs:Int = 0): CustomLayout(context,attrs,defStyleAttrs)
{
        init {
            setBackgroundColor(getColor(R.color.white))
        }

        val back=ImageView(context).apply {
            setImageResource(R.mipmap.icon_nva_back)
            addView(this,20.dp,20.dp)
        }

        val title=TextView(context).apply {
            text="Test 1 Task 1"
            textSize=18f
            setTextColor(getColor(R.color.text_black))
            addView(this, -2, -2)
        }

        val chronometer=Chronometer(context).apply {
            text = "00:00"
            setTextColor(Color.RED)
            addView(this, -2, -2)
        }

        val collection= ImageView(context).apply {
            setImageResource(R.mipmap.icon_spaeking_collect)
            visibility=View.GONE
            addView(this, 24.dp, 24.dp)
        }

        val tabLayout=TabLayout(context).apply {
            setTabRippleColor(null)
            setSelectedTabIndicator(R.drawable.software_main_tab_indicator)
            setSelectedTabIndicatorColor(getColor(R.color.main_home_text_color))
            setTabTextColors(getColor(R.color.c_B5B8C0),getColor(R.color.main_home_text_color))
            // Qualified with this@WriteActivityView because inside TabLayout's apply a bare
            // addView would add the tab strip to itself. The same holds for the pager below.
            this@WriteActivityView.addView(this,305.dp,44.dp)
        }

        val viewPager=ViewPager2(context).apply {
            this@WriteActivityView.addView(this, -1, -1)
        }

        override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            forEachAutoMeasure(this)
            // The pager's height is whatever is left after the status bar, a 10.dp gap, the title,
            // an 11.dp gap and the tabs. For example, 800 minus (24+10+25+11+44) gives 686. It
            // reads the measured heights of title and tabLayout, so it comes after
            // forEachAutoMeasure.
            viewPager.measure(widthMeasureSpec,  MeasureSpec.makeMeasureSpec((measuredHeight - (statusBarHeight+10.dp+title.measuredHeight+11.dp+tabLayout.measuredHeight)), MeasureSpec.EXACTLY))
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            back.layout(16.dp, statusBarHeight+10.dp)
            title.layout(horizontalCenterX(title), inControlsVerticalCenter(title,back))
            chronometer.layout(16.dp, inControlsVerticalCenter(chronometer,title), true)
            tabLayout.layout(horizontalCenterX(tabLayout), title.bottom + 11.dp)
            viewPager.layout(horizontalCenterX(viewPager), tabLayout.bottom)
            // chronometer and collection get the same position, so they share the right side of
            // the header. collection starts hidden.
            collection.layout(16.dp, inControlsVerticalCenter(collection,title), true)
        }


}
