/*
 * A two-column screen: a guide RecyclerView on the left and a vertical ViewPager2 filling the
 * rest. The pager is measured again after the auto-measure pass with a size reduced from this
 * view's own, then laid out directly beside the guide list.
 */
package com.alvenia.ielts.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alvenia.ielts.R

class IntensiveListeningListView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CustomLayout(context, attrs, defStyleAttr) {
    val titleView: TitleView
    val guideRecycler: RecyclerView
    val viewPager: ViewPager2
    val image: ImageView

    init {
        setBackgroundColor(getColor(R.color.white))
        titleView = TitleView(context).apply {
            val str = context.getString(R.string.intensive_listening_materials)
            setTitleText(str)
            addView(this, -2, -2)
        }
        guideRecycler = RecyclerView(context).apply {
            background = getDrawable(R.drawable.intensive_listening_guide_bg)
            // Wrap width and match height, so the guide column is as wide as its content and its
            // right edge decides where the pager starts.
            this@IntensiveListeningListView.addView(this, -2, -1)
        }

        viewPager = ViewPager2(context).apply {
            orientation = ViewPager2.ORIENTATION_VERTICAL
            this@IntensiveListeningListView.addView(this, -1, -1)
        }
        image = ImageView(context).apply {
            setImageResource(R.mipmap.icon_listening_illustrate)
            addView(this, 20.dp, 20.dp)
        }
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
        // This reads measuredWidth and measuredHeight of this view, so it depends on those being
        // set before onMeasureChildren runs. The parent's modes are kept. For example, 375dp wide
        // by 812dp high gives the pager 265dp by 712dp.
        viewPager.measure(
            MeasureSpec.makeMeasureSpec(
                measuredWidth - 110.dp,
                MeasureSpec.getMode(widthMeasureSpec)
            ),
            MeasureSpec.makeMeasureSpec(
                measuredHeight - 100.dp,
                MeasureSpec.getMode(heightMeasureSpec)
            )
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        titleView.layout(horizontalCenterX(titleView), 44.dp)
        guideRecycler.layout(0, titleView.bottom + 16.dp)
        // Same top as the guide list, starting at its right edge.
        viewPager.layout(guideRecycler.right, guideRecycler.top)
        image.layout(20.dp, image.inControlsVerticalCenter(titleView),true)
    }
}
