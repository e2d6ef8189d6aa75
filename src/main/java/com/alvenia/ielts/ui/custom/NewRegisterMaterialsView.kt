/*
 * Builds a full-screen offer page in code: a title row with a skip label below the status bar, a
 * scrollable image area, and a bottom panel with a countdown, prices, a claim button and an
 * animated hint. Every child is created and added in a property initializer, auto-measured, then
 * placed by hand in onLayout. Most positions are computed from siblings already placed in the same
 * pass, so the order of the layout calls is part of the logic.
 */
package com.alvenia.ielts.ui.custom

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.alvenia.ielts.R
import com.alvenia.ielts.ui.view.CustomLayout

class NewRegisterMaterialsView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CustomLayout(context, attrs, defStyleAttr) {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so the background is
     * set before any child is added.
     */
    init {
        setBackgroundColor(getColor(R.color.main_home_text_color))
    }

    val title = TextView(context).apply {
        text = "智能定制提升计划"
        textSize = 16f
        setTextColor(getColor(R.color.white))
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }.also { addView(it, WRAP_CONTENT, WRAP_CONTENT) }

    // 跳过
    val skip = TextView(context).apply {
        text = "稍后领取"
        textSize = 12f
        setTextColor(getColor(R.color.white))
    }.also { addView(it, WRAP_CONTENT, WRAP_CONTENT) }

    /**
     * Its bounds are set explicitly in onLayout to the band between the title and the bottom
     * panel.
     */
    val scroll = NestedScrollView(context).also { addView(it, MATCH_PARENT, MATCH_PARENT) }

    val linear = LinearLayout(context).also { scroll.addView(it, MATCH_PARENT, WRAP_CONTENT) }

    // 图片
    val image = ImageView(context).apply {
        // No drawable is set here; with MATRIX scaling, whatever is set later is drawn unscaled
        // from the top-left, inside the 16dp side padding.
        scaleType = ImageView.ScaleType.MATRIX
        setPadding(16.dp, 0, 16.dp, 0)
    }.also { linear.addView(it, MATCH_PARENT, WRAP_CONTENT) }

    // 底部背景
    val bottomBg = View(context).apply {
        background = getDrawable(R.drawable.register_bottom_bg)
    }.also { addView(it, 375.dp, 135.dp) }

    val bottomLine = View(context).apply {
        background = getDrawable(R.drawable.gradient_black)
    }.also { addView(it, 338.dp, 36.dp) }

    val imageIcon = ImageView(context).apply {
        setImageResource(R.drawable.icon_point)
    }.also { addView(it, 12.dp, 12.dp) }

    val lineText1 = TextView(context).apply {
        text = "限时赠送2节雅思精品课"
        textSize = 12f
        setTextColor(getColor(R.color.white))
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }.also { addView(it, WRAP_CONTENT, WRAP_CONTENT) }

    val lineText2 = TextView(context).apply {
        text = "剩余："
        textSize = 12f
        setTextColor(getColor(R.color.white))
    }.also { addView(it, WRAP_CONTENT, WRAP_CONTENT) }

    val timeText = TextView(context).apply {
        text = "00:00:00"
        textSize = 18f
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        setTextColor(getColor(R.color.color_FE6601))
    }.also { addView(it, WRAP_CONTENT, WRAP_CONTENT) }

    val moneyText = TextView(context).apply {
        text = "￥"
        textSize = 22f
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        setTextColor(getColor(R.color.color_FE6601))
    }.also { addView(it, WRAP_CONTENT, WRAP_CONTENT) }

    val numberText = TextView(context).apply {
        text = "0"
        textSize = 34f
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        setTextColor(getColor(R.color.color_FE6601))
    }.also { addView(it, WRAP_CONTENT, WRAP_CONTENT) }

    val hintNumberText = TextView(context).apply {
        text = "￥699"
        textSize = 16f
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        setTextColor(getColor(R.color.text_gray))
        // Assigning replaces the paint's whole flag set, so only strike-through and anti-aliasing
        // remain; the two are distinct bits, so + gives the same value as a bitwise or.
        this.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG + Paint.ANTI_ALIAS_FLAG
    }.also { addView(it, WRAP_CONTENT, WRAP_CONTENT) }

    val notes = TextView(context).apply {
        text = "新用户优惠抵扣高达100%！"
        textSize = 10f
        setTextColor(getColor(R.color.color_FE6601))
    }.also { addView(it, WRAP_CONTENT, WRAP_CONTENT) }

    // 领取按钮
    val button = TextView(context).apply {
        background = getDrawable(R.drawable.learning_materials_receive_button_bg)
        text = "限时免费领取"
        setTextColor(getColor(R.color.white))
        textSize = 18f
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        gravity = Gravity.CENTER
    }.also { addView(it, 161.dp, 42.dp) }

    val gif = ImageView(context).apply {
        // Glide is bound to this image view itself, and the load starts while the page is still
        // being built.
        Glide.with(this).load(R.drawable.click_gif).into(this)
    }.also { addView(it, 49.dp, 49.dp) }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The status bar height from BarUtils is added so the title starts 16dp below the status
        // bar rather than under it.
        title.layout(horizontalCenterX(title), 16.dp + BarUtils.getStatusBarHeight())
        skip.layout(16.dp, skip.inControlsVerticalCenter(title), true)

        // b - t is this view's own height, so subtracting the panel's measured height brings its
        // bottom down to this view's bottom: with 800px of height and a 135dp panel at density 3
        // (405px), y = 395.
        bottomBg.layout(horizontalCenterX(bottomBg), b - t - bottomBg.measuredHeight)
        bottomLine.layout(horizontalCenterX(bottomLine), bottomBg.top + 13.dp)

        imageIcon.layout(
            bottomLine.left + 12.dp,
            imageIcon.inControlsVerticalCenter(bottomLine)
        )
        lineText1.layout(imageIcon.right + 4.dp, lineText1.inControlsVerticalCenter(imageIcon))
        lineText2.layout(lineText1.right + 54.dp, lineText2.inControlsVerticalCenter(imageIcon))
        timeText.layout(lineText2.right, timeText.inControlsVerticalCenter(lineText2))

        moneyText.layout(bottomLine.left, bottomLine.bottom + 21.dp)
        numberText.layout(moneyText.right + 4.dp, bottomLine.bottom + 8.dp)
        hintNumberText.layout(numberText.right + 8.dp, bottomLine.bottom + 16.dp)
        notes.layout(hintNumberText.left, hintNumberText.bottom)

        // Subtracting the button's measured width lines its right edge up with bottomLine's right
        // edge.
        button.layout(bottomLine.right - button.measuredWidth, bottomLine.bottom + 15.dp)
        // With the 161dp button and 49dp gif, the gif spans 116dp to 165dp from the button's left
        // edge, overhanging its right edge by 4dp.
        gif.layout(button.left + 116.dp, button.top + 12.dp)

        // Uses the plain four-edge layout, so it must run after title and bottomBg are placed,
        // because it reads their bottom and top.
        scroll.layout(0, title.bottom + 16.dp, r, bottomBg.top)

    }
}
