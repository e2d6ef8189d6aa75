/*
 * Base MotionLayout for views that build their children in code and place them by hand. A subclass
 * measures its children in onMeasureChildren, which runs right after MotionLayout's own measure
 * pass, then places them in onLayout with the layout helper and the position calculators, which
 * turn measured sizes into x or y offsets. Unit helpers convert dp and a 375-wide design unit to
 * pixels, and the status bar height is read once at construction. Children added through the
 * addView overload get MATCH_PARENT width and WRAP_CONTENT height unless the lambda changes them.
 */
package com.alvenia.ielts.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.blankj.utilcode.util.BarUtils

abstract class CustomMotionLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    MotionLayout(context, attrs, defStyleAttr) {

    /**
     * Cached once at construction. In the layout editor the value is 0 and BarUtils is not called.
     */
    private val statusBarHeight = if (isInEditMode) 0 else BarUtils.getStatusBarHeight()

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 10dp at density 2.625 is 26.25
     * + 0.5 = 26.75, which gives 26 px.
     */
    protected fun getDp(dp: Int): Int {
        return (dp*this.resources.displayMetrics.density+0.5f).toInt()
    }

    protected fun getDp(dp: Double): Int {
        return (dp*this.resources.displayMetrics.density+0.5f).toInt()
    }

    /**
     * Scales a size from a 375-unit-wide design to the screen's pixel width: 30 on a 1080 px wide
     * screen gives 30 / 375 * 1080 = 86.4, truncated to 86.
     */
    protected fun getPx(px: Int): Int {
        return (px/375f*context.resources.displayMetrics.widthPixels).toInt()
    }

    protected fun getSp(sp: Int): Float {
        return (sp/this.resources.displayMetrics.scaledDensity)
    }

    protected fun getStatusBarHeight(): Int {
        return statusBarHeight
    }

    /**
     * Resolves against a fresh theme with no styles applied, so theme attributes are not taken
     * from the activity theme. The non-null assertion throws if the lookup returns null.
     */
    protected fun getDrawable(resId: Int): Drawable {
        return ResourcesCompat.getDrawable(resources, resId, resources.newTheme())!!
    }

    /**
     * Uses the same fresh, unstyled theme as getDrawable.
     */
    protected fun getColor(resId: Int): Int {
        return resources.getColor(resId, resources.newTheme())
    }

    protected fun getColorList(resId: Int): ColorStateList {
        return resources.getColorStateList(resId, resources.newTheme())
    }

    /**
     * Returns the nested LayoutParams type, and addView below starts from these defaults.
     */
    override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Children are measured again after MotionLayout's pass, so onLayout sees the sizes set by
     * onMeasureChildren. This view's own size stays whatever super.onMeasure set unless a subclass
     * overrides it.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        onMeasureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Receives the same specs this layout was measured with.
     */
    protected abstract fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int)

    @Throws(IllegalAccessException::class)
    protected fun autoMeasure(view: View) {
        // A GONE child keeps its old measured size. layout skips it too, so it takes no space.
        if (view.visibility == GONE) return
        view.measure(
            defaultWidthMeasureSpec(view, this as ViewGroup),
            defaultHeightMeasureSpec(view, this)
        )
    }

    /**
     * Measures every direct child of this layout through autoMeasure in index order. A child with
     * a width or height of 0 throws before the later children are measured.
     */
    @Throws(IllegalAccessException::class)
    protected fun forEachAutoMeasure(view: View) {
        (this as ViewGroup).apply {
            for (v in 0 until childCount) {
                autoMeasure(getChildAt(v))
            }
        }
    }

    /**
     * x and y are relative to this layout, and the child must already be measured. With fromRight,
     * x is the gap from the right edge: a width of 1080, an x of 40 and a 200-wide child give a
     * left of 1080 - 40 - 200 = 840.
     */
    protected fun layout(view: View, x: Int, y: Int, fromRight: Boolean = false) {
        if (view.visibility == GONE) return
        if (!fromRight) {
            view.layout(x, y, x + view.measuredWidth, y + view.measuredHeight)
        } else {
            layout(view, (measuredWidth - x - view.measuredWidth), y, false)
        }
    }

    protected fun getMeasuredWidthWithMargins(view: View): Int {
        var width = view.measuredWidth
        // Margins count only when the params are MarginLayoutParams; otherwise 0 is added.
        width += (view.layoutParams as? MarginLayoutParams).run { this?.leftMargin ?: 0 }
        width += (view.layoutParams as? MarginLayoutParams).run { this?.rightMargin ?: 0 }
        return width
    }

    protected fun getMeasuredHeightWithMargins(view: View): Int {
        // Vertical counterpart of the width sum, using the top and bottom margins.
        var width = view.measuredHeight
        width += (view.layoutParams as? MarginLayoutParams).run { this?.topMargin ?: 0 }
        width += (view.layoutParams as? MarginLayoutParams).run { this?.bottomMargin ?: 0 }
        return width
    }

    /**
     * Maps the child's declared width to a spec. MATCH_PARENT takes this layout's current measured
     * width exactly, WRAP_CONTENT is bounded only by the largest size a spec holds, and a positive
     * pixel value is exact. A value of 0 throws.
     */
    @Throws(IllegalAccessException::class)
    protected fun defaultWidthMeasureSpec(view: View, parentView: ViewGroup): Int {
        return when (view.layoutParams.width) {
            ViewGroup.LayoutParams.MATCH_PARENT -> toExactlyMeasureSpec(parentView.measuredWidth)
            // makeMeasureSpec masks the size to the spec's size bits, so Int.MAX_VALUE becomes the
            // largest size a spec can hold.
            ViewGroup.LayoutParams.WRAP_CONTENT -> toAtMostMeasureSpec(Int.MAX_VALUE)
            0 -> throw IllegalAccessException("Need special treatment for $view")
            else -> toExactlyMeasureSpec(view.layoutParams.width)
        }
    }

    /**
     * Same mapping as the width version, using the child's height and this layout's measured
     * height.
     */
    @Throws(IllegalAccessException::class)
    protected fun defaultHeightMeasureSpec(view: View, parentView: ViewGroup): Int {
        return when (view.layoutParams.height) {
            ViewGroup.LayoutParams.MATCH_PARENT -> toExactlyMeasureSpec(parentView.measuredHeight)
            ViewGroup.LayoutParams.WRAP_CONTENT -> toAtMostMeasureSpec(Int.MAX_VALUE)
            0 -> throw IllegalAccessException("Need special treatment for $view")
            else -> toExactlyMeasureSpec(view.layoutParams.height)
        }
    }

    protected fun toExactlyMeasureSpec(size: Int) =
        MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)

    protected fun toAtMostMeasureSpec(size: Int) =
        MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST)

    // width and height are not applied; the default layout params configured by apply are used
    fun addView(child: View, width: Int, height: Int, apply: LayoutParams.() -> Unit) {
        // The lambda runs on fresh defaults before the child is added, so any size must be set
        // inside it.
        super.addView(child, generateDefaultLayoutParams().apply(apply))
    }

    fun overScrollNever(view: View) {
        view.overScrollMode = View.OVER_SCROLL_NEVER
    }

    fun horizontalCenterX(parent: ViewGroup, child: View): Int {
        return (parent.measuredWidth - child.measuredWidth) / 2
    }

    fun verticalCenterTop(parent: ViewGroup, child: View): Int {
        return (parent.measuredHeight - child.measuredHeight) / 2
    }

    /**
     * Returns the top that leaves a gap of bottom pixels between view's bottom edge and parent's
     * bottom edge.
     */
    fun fromBottom(parent: ViewGroup, view: View, bottom: Int): Int {
        return (parent.measuredHeight - bottom - view.measuredHeight)
    }

    /**
     * Returns the top that centers parent, the view being placed, vertically inside view: a view
     * top of 20, a view height of 100 and a parent height of 40 give 20 + 30 = 50.
     */
    fun inControlsVerticalCenter(parent: View, view: View): Int {
        return view.top + (view.measuredHeight - parent.measuredHeight) / 2
    }

    /**
     * Horizontal counterpart: returns the left that centers parent inside view.
     */
    fun inControlsCenter(parent: View, view: View): Int {
        return view.left + (view.measuredWidth - parent.measuredWidth) / 2
    }

    /**
     * Returns the left for parent that puts its right edge distance pixels left of view's left
     * edge.
     */
    fun distanceFrom(parent: View, view: View, distance: Int): Int {
        return view.left - distance - parent.measuredWidth
    }

    /**
     * Splits view's width into num equal slots and centers parent in slot index, counted from 1. A
     * left of 0, a width of 300, a num of 3, an index of 2 and a parent width of 40 give 100 + 30
     * = 130. Integer division drops remainders.
     */
    fun percentageCenter(parent: View, view: View, num: Int, index: Int): Int {
        return view.left + view.measuredWidth / num * (index - 1) +
                (view.measuredWidth / num - parent.measuredWidth) / 2
    }

    /**
     * Same slot centering, measured from 0 across the given width instead of a view's bounds.
     */
    fun percentageCenter(parent: View, width: Int, num: Int, index: Int): Int {
        val x = width / num
        return x * (index - 1) + (x - parent.measuredWidth) / 2
    }

    /**
     * Lets stacked height sums count GONE views as 0, matching layout, which skips them.
     */
    fun heightWithGone(view: View): Int {
        return if (view.visibility == GONE) 0 else view.measuredHeight
    }

    /**
     * Returns the top that puts parent's bottom edge on textView's text baseline. textView must
     * already be laid out.
     */
    fun onTextBaseLine(parent: View, textView: TextView): Int {
        return textView.top + textView.baseline - parent.measuredHeight
    }

    /**
     * Nested so that generateDefaultLayoutParams and addView build ConstraintLayout params under
     * this class's own type.
     */
    class LayoutParams(width: Int, height: Int) :
        ConstraintLayout.LayoutParams(width, height)
}
