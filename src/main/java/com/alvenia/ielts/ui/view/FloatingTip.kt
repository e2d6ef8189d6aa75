/*
 * Small tip card with a close button, a background, an icon and two lines of text, all built in
 * code and measured each pass. onLayout stacks them from the close button down. The card's size is
 * fixed at 160 by 61 dp, and one ObjectAnimator on its own translationX slides it left and back.
 */
package com.alvenia.ielts.ui.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.alvenia.ielts.R
import com.alvenia.ielts.utils.getDp

class FloatingTip (context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CustomLayout(context, attrs, defStyleAttr) {

    //   背景
    val bg: View = View(context).apply {
        background = getDrawable(R.drawable.floating_tips_bg)
        addView(this, getDp(160), getDp(54))
    }

    // 图标
    val icon: ImageView = ImageView(context).apply {
        setImageResource(R.drawable.ic_work)
        addView(this, getDp(40), getDp(40))
    }

    // 行动标题
    val title: TextView = TextView(context).apply {
        text = "领取更多技巧"
        textSize = 14f
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        setTextColor(getColor(R.color.text_black))
        addView(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    // 人数
    val tips: TextView = TextView(context).apply {
        text = "已有999+人领取"
        textSize = 12f
        setTextColor(getColor(R.color.text_gray))
        addView(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    //  删除按钮
    val close: ImageView = ImageView(context).apply {
        setImageResource(R.drawable.red_close)
        addView(this, getDp(16), getDp(16))
    }

    /**
     * A single target value animates from the current translationX to -160dp, equal to the card's
     * fixed width, over 500 ms.
     */
    val animator: ObjectAnimator = ObjectAnimator.ofFloat(this, "translationX",  -getDp(160).toFloat()).apply {
        duration = 500
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure(this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Replaces whatever super measured. 61dp fits bg's 7dp offset below the close button plus
        // bg's 54dp height.
        setMeasuredDimension(getDp(160), getDp(61))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Order matters because each placement reads the edges of children placed before it. close
        // sits at the top-left corner and overlaps bg.
        layout(close, 0, 0, false)
        layout(bg, 0, close.top + getDp(7), false)
        // Centers icon vertically inside bg, 8dp in from its left edge.
        layout(icon, bg.left + getDp(8), inControlsVerticalCenter(icon, bg), false)
        layout(title, icon.right + getDp(6), bg.top + getDp(9), false)
        layout(tips, title.left, title.bottom, false)
    }

    fun startMove() {
        animator.start()
    }

    fun deleteMove() {
        // Plays the same animation backward, moving translationX back toward its starting value.
        animator.reverse()
    }


}
