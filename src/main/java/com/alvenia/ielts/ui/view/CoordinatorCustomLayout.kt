/*
 * Base class for CoordinatorLayout subclasses that measure and place children by hand. onMeasure
 * runs the normal CoordinatorLayout pass first, then calls the subclass's onMeasureChildren, which
 * can use autoMeasure to turn each child's layout params into measure specs. The layout helper and
 * the centering and offset functions compute positions from measured sizes, so they give
 * meaningful results only after measuring. Unit extensions turn dp values, and values from a
 * 375-wide design, into pixels.
 */
package com.alvenia.ielts.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat

/**
 * JvmOverloads generates the one-, two- and three-argument View constructors used by code and XML
 * inflation.
 */
abstract class CoordinatorCustomLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr) {

    /**
     * Adds 0.5 before truncating, which rounds to the nearest pixel: 10 at density 2.75 gives 27.5
     * + 0.5 = 28.
     */
    protected val Int.dp
        get() = (this * resources.displayMetrics.density + 0.5f).toInt()

    protected val Double.dp
        get() = (this * resources.displayMetrics.density + 0.5f).toInt()

    /**
     * Scales a value from a 375-unit design width to the real screen width: on a 1080px-wide
     * screen, 100 becomes 100 / 375 * 1080 = 288.
     */
    protected val Int.px
        get() = ((this.toFloat() / 375) * context.resources.displayMetrics.widthPixels).toInt()

    /**
     * Divides by scaledDensity and returns a Float without rounding, for example 30 at
     * scaledDensity 3 gives 10.0.
     */
    protected val Int.sp
        get() = (this / resources.displayMetrics.scaledDensity)

    /**
     * Resolves the drawable against a fresh theme from newTheme(). The !! throws
     * NullPointerException if the lookup yields null.
     */
    protected fun getDrawable(id: Int) =
        ResourcesCompat.getDrawable(resources, id, resources.newTheme())!!

    /**
     * Uses a fresh theme, not the theme of this view's context.
     */
    protected fun getColor(@ColorRes id: Int) = resources.getColor(id, resources.newTheme())

    protected fun getColorList(@ColorRes id: Int) =
        resources.getColorStateList(id, resources.newTheme())

    class LayoutParams(width: Int, height: Int) :
        CoordinatorLayout.LayoutParams(width, height)

    /**
     * Children added without params get full width and wrap-content height.
     */
    override fun generateDefaultLayoutParams(): LayoutParams =
        LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Must run first, because MATCH_PARENT children read this layout's measuredWidth and
        // measuredHeight when their specs are built.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        onMeasureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Subclasses measure their children here. This layout's own measured size is already set when
     * it is called.
     */
    protected abstract fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int)

    @Throws(IllegalAccessException::class)
    protected fun autoMeasure(view: View) {
        // GONE children are not measured and keep their previous measured size.
        when (view.visibility) {
            View.GONE -> {}
            else -> {
                view.measure(
                    defaultWidthMeasureSpec(view, this),
                    defaultHeightMeasureSpec(view, this)
                )
            }
        }
    }

    /**
     * childView 全部测量
     */
    @Throws(IllegalAccessException::class)
    protected fun forEachAutoMeasure(view: View) {
        (0 until childCount).map { getChildAt(it) }
            .forEach {
                // If one child throws, the children after it stay unmeasured.
                autoMeasure(it)
            }
    }

    /**
     * x and y are the left and top edges relative to this layout. With fromRight, x is the gap
     * between the child's right edge and this layout's right edge.
     */
    protected fun layout(view: View, x: Int, y: Int, fromRight: Boolean = false) {
        when (view.visibility) {
            // GONE children keep their previous bounds.
            View.GONE -> {}
            else -> {
                if (fromRight.not()) {
                    view.layout(
                        x, y, view.measuredWidth + x,
                        view.measuredHeight + y,
                    )
                } else {
                    // Converts the right offset to a left edge and recurses once. With width 1080,
                    // child 200 and x 40, the left edge is 1080 - 40 - 200 = 840.
                    layout(
                        view,
                        this.measuredWidth - x - view.measuredWidth,
                        y,
                        false
                    )
                }
            }
        }
    }

    protected fun getMeasuredWidthWithMargins(view: View): Int {
        // Params that are not MarginLayoutParams add no margin.
        return view.measuredWidth + ((view.layoutParams as? MarginLayoutParams)?.leftMargin
            ?: 0) + ((view.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0)
    }

    protected fun getMeasuredHeightWithMargins(view: View): Int {
        return view.measuredHeight + ((view.layoutParams as? MarginLayoutParams)?.topMargin
            ?: 0) + ((view.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
    }

    @Throws(IllegalAccessException::class)
    protected fun defaultWidthMeasureSpec(view: View, parentView: ViewGroup): Int {
        // Width 100 gives EXACTLY 100. WRAP_CONTENT lets the child choose any size up to
        // Int.MAX_VALUE.
        return when (view.layoutParams.width) {
            ViewGroup.LayoutParams.WRAP_CONTENT -> // Infinite space available
                toAtMostMeasureSpec(Int.MAX_VALUE)

            ViewGroup.LayoutParams.MATCH_PARENT -> // Parent's size
                toExactlyMeasureSpec(parentView.measuredWidth)

            // A size of 0 has no default spec. Such a child must be measured by the subclass
            // directly, because autoMeasure throws for it.
            0 -> throw IllegalAccessException("Need special treatment for $view")
            else -> // Fixed space
                toExactlyMeasureSpec(view.layoutParams.width)
        }
    }

    @Throws(IllegalAccessException::class)
    protected fun defaultHeightMeasureSpec(view: View, parentView: ViewGroup): Int {
        // Same mapping as the width version, applied to the height param and this layout's
        // measured height.
        return when (view.layoutParams.height) {
            ViewGroup.LayoutParams.WRAP_CONTENT -> // Infinite space available
                toAtMostMeasureSpec(Int.MAX_VALUE)

            ViewGroup.LayoutParams.MATCH_PARENT -> // Parent's size
                toExactlyMeasureSpec(parentView.measuredHeight)

            0 -> throw IllegalAccessException("Need special treatment for $view")
            else -> // Fixed space
                toExactlyMeasureSpec(view.layoutParams.height)
        }
    }

    /**
     * The child must take exactly this size.
     */
    protected fun toExactlyMeasureSpec(size: Int) =
        MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)

    /**
     * The child may take any size up to this one.
     */
    protected fun toAtMostMeasureSpec(size: Int) =
        MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST)

    /**
     * Starts from the default layout params, then applies [apply];
     * width and height are not applied.
     */
    fun addView(
        child: View,
        width: Int,
        height: Int,
        apply: LayoutParams.() -> Unit,
    ) =
        super.addView(child, generateDefaultLayoutParams().also { it.apply() })

    /**
     * 去除overScroll的阴影效果
     */
    fun overScrollNever(view: View) {
        // Stops the view from drawing an edge effect when scrolled past its bounds.
        view.overScrollMode = View.OVER_SCROLL_NEVER
    }

    /**************************************** convenient function ****************************************/
    /**
     * view水平居中
     */
    fun horizontalCenterX(parent: ViewGroup, child: View) =
        ((parent.measuredWidth - child.measuredWidth) / 2)

    /**
     * view 垂直居中时的top
     */
    fun verticalCenterTop(parent: ViewGroup, child: View) =
        ((parent.measuredHeight - child.measuredHeight) / 2)


    /**
     * @param view  child
     */
    fun fromBottom(parent: ViewGroup, view: View, bottom: Int) =
        parent.measuredHeight - bottom - view.measuredHeight


    /**
     * view1 和 view2 的高居中
     */
    fun inControlsVerticalCenter(parent: View, view: View) =
        (view.top + (view.measuredHeight - parent.measuredHeight) / 2)

    /**
     * view1 和 view2 的宽居中
     */
    fun inControlsCenter(parent: View, view: View) =
        (view.left + (view.measuredWidth - parent.measuredWidth) / 2)

    /****************************************** 以另一个类为参照物 ***********************************************/
    /**
     * 在参考View左侧相距distance的位置
     */
    fun distanceFrom(parent: View, view: View, distance: Int) =
        view.left - distance - parent.measuredWidth

    /**
     * @param parent view
     * @param view 参照View
     * @param num 需分为多少次
     * @param index 居中在第几次
     */
    fun percentageCenter(parent: View, view: View, num: Int, index: Int) = view.left +
            (view.measuredWidth / num) * (index - 1) +
            ((view.measuredWidth / num) - parent.measuredWidth) / 2

    /**
     * Takes a raw width and leaves out any left offset, so the result is measured from the start
     * of that width. With width 300, num 3, index 2 and a 60-wide parent, the result is 100 * 1 +
     * (100 - 60) / 2 = 120.
     */
    fun percentageCenter(parent: View, width: Int, num: Int, index: Int) =
        ((width / num) * (index - 1)) +
                (((width / num) - parent.measuredWidth) / 2)
}
