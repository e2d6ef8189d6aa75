/*
 * A 64×40dp floating button with an icon centred on a circular background, which hide() slides
 * 27dp right over 500ms and restore() animates back.
 */
package com.alvenia.ielts.ui.custom

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.alvenia.ielts.R
import com.alvenia.ielts.ui.view.CustomLayout
import com.alvenia.ielts.utils.getDp

class FloatCircle(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): CustomLayout(context, attrs, defStyleAttr) {
    val view = View(context).apply { elevation = 5f; setBackgroundResource(R.drawable.float_circle);addView(this,getDp(36),getDp(36)) }
    val icon = ImageView(context).apply {
        // The icon has the same elevation as the circle, so draw order alone decides and the icon,
        // added later, stays on top.
        elevation = 5f
        setImageResource(R.mipmap.ic_jingting_fy1)
        addView(this,getDp(28),getDp(28))
    }

    // slides the whole widget 27dp to the right; reversed to bring it back
    val animator = ObjectAnimator.ofFloat(this,"translationX",getDp(27).toFloat()).apply { duration = 500 }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The fixed 64×40dp replaces super's result. The circle's 1dp inset plus its 36dp width
        // leaves 27dp on its right, the same as the slide distance.
        setMeasuredDimension(getDp(64),getDp(40))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        view.layout(getDp(1),view.verticalCenterTop())
        icon.layout(icon.inControlsCenter(view),icon.inControlsVerticalCenter(view))
    }

    fun hide(){
        animator.start()
    }

    fun restore(){
        animator.reverse()
    }
}
