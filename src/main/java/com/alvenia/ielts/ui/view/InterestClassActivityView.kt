/*
 * Builds a screen with a video player near the top, a back icon over it, a narrow list and a wider
 * list below it, a 1 dp divider and a floating tip, all placed by hand in onLayout. Each child is
 * created and added as its field is initialised, so all exist before the first measure pass.
 */
package com.alvenia.ielts.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.alvenia.ielts.R
import com.alvenia.ielts.utils.getDp

class InterestClassActivityView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CustomLayout(context, attrs, defStyleAttr) {

    /**
     * Elevation 20 draws the back icon above the player it overlaps, whatever the add order.
     */
    val exit = ImageView(context).apply {
        elevation = 20f
        setImageResource(R.mipmap.icon_nva_back_white)
    }.also { addView(it, getDp(20), getDp(20)) }

    val player = MyJzvdStd(context).also { addView(it, getDp(375), getDp(214)) }

    val tabLayout = RecyclerView(context).also { addView(it, getDp(80), ViewGroup.LayoutParams.WRAP_CONTENT) }

    val recycler = RecyclerView(context).also { addView(it, getDp(315), -1) }

    val line = View(context).apply {
        setBackgroundColor(getColor(R.color.c_E5E5EA))
    }.also { addView(it, getDp(1), -1) }

    val floatingTip = FloatingTip(context).also { addView(it, -2, -2)}

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    /**
     * The player goes first because every later position is read from its top or bottom.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        layout(player, horizontalCenterX(player), getDp(44))

        layout(exit, getDp(20), player.top + getDp(15))

        layout(tabLayout, 0, player.bottom)

        // Laid out directly instead of through the helper, spanning from the narrow list's right
        // edge to the r and b passed in.
        recycler.layout(tabLayout.right, player.bottom, r, b)

        layout(line, tabLayout.right,  player.bottom)

        // An x of minus its measured width puts the tip's left edge one full tip width left of the
        // origin.
        layout(floatingTip, -floatingTip.measuredWidth, player.top  + getDp(129), true)
    }
}
