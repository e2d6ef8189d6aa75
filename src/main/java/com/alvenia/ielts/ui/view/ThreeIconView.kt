/*
 * Shows three overlapping circular avatars followed by a short white text. onMeasure measures all
 * children, re-measures content against the width left over, and reports a fixed 20dp height.
 * onLayout steps each icon 10dp to the right of the one before. setIcon loads the avatar images
 * with Glide, and setNumber replaces the text with a formatted count.
 */
package com.alvenia.ielts.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import com.alvenia.ielts.utils.getDp
import com.bumptech.glide.Glide
import com.alvenia.ielts.R
import com.alvenia.ielts.utils.MyStringUtil
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.ShapeAppearanceModel

class ThreeIconView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CustomLayout(context, attrs, defStyleAttr) {

    /**
     * RelativeCornerSize(0.5f) makes every corner half the shorter side, so the 20x20 dp square is
     * drawn as a circle. CENTER_CROP fills it without distortion.
     */
    val icon1 = ShapeableImageView(context).also { v ->
        v.scaleType = ImageView.ScaleType.CENTER_CROP
        v.shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setAllCornerSizes(RelativeCornerSize(0.5f))
            .build()
        addView(v, getDp(20), getDp(20))
    }

    val icon2 = ShapeableImageView(context).also { v ->
        v.scaleType = ImageView.ScaleType.CENTER_CROP
        v.shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setAllCornerSizes(RelativeCornerSize(0.5f))
            .build()
        addView(v, getDp(20), getDp(20))
    }
    val icon3 = ShapeableImageView(context).also { v ->
        v.scaleType = ImageView.ScaleType.CENTER_CROP
        v.shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setAllCornerSizes(RelativeCornerSize(0.5f))
            .build()
        addView(v, getDp(20), getDp(20))
    }

    val content = TextView(context).also { v ->
        v.text = "已有3.6W人学习"
        v.textSize = 12f
        v.setTextColor(getColor(R.color.white))
        addView(v, -2, -2)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The width available to content is the parent's spec size minus icon3's width and the 8dp
        // gap. Example: 300dp - 20dp - 8dp gives at most 272dp.
        val w = MeasureSpec.getSize(widthMeasureSpec) - icon3.measuredWidth - getDp(8)
        // The height is pinned EXACTLY to the height from the first pass, so this second measure
        // can only narrow or widen the text.
        content.measure(
            MeasureSpec.makeMeasureSpec(w, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(content.measuredHeight, MeasureSpec.EXACTLY),
        )
        // The reported width adds all three icon widths, both 10dp steps, the 8dp gap and the
        // text. With 20dp icons that is 88dp plus the text width.
        setMeasuredDimension(
            icon1.measuredWidth + getDp(10) + icon2.measuredWidth + getDp(10) + icon3.measuredWidth + getDp(8) + content.measuredWidth,
            getDp(20)
        )
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        layout(icon1, 0, 0)
        // Each icon starts 10dp after the previous icon's left edge while being 20dp wide, so
        // neighbouring icons overlap by half. icon3 ends at 40dp, and content starts at 48dp.
        layout(icon2, icon1.left + getDp(10), 0)
        layout(icon3, icon2.left + getDp(10), 0)
        layout(content, icon3.right + getDp(8), 0)
    }

    /**
     * The list needs at least three entries, and entries past the third are ignored. With fewer
     * entries, list[...] throws IndexOutOfBoundsException after the earlier loads have already
     * been started.
     */
    fun setIcon(list: List<String>) {
        Glide.with(this)
            .load(list[0]).into(icon1)
        Glide.with(this)
            .load(list[1]).into(icon2)
        Glide.with(this)
            .load(list[2]).into(icon3)
    }

    /**
     * The count is formatted by MyStringUtil.getLearningNumStr with the "学习" suffix and replaces
     * the initial text.
     */
    fun setNumber(d: Double) {
        val str = MyStringUtil.getLearningNumStr(d, "学习")
        content.text = str
    }
}
