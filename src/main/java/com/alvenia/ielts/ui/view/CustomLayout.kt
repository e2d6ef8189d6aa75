/*
 * An abstract ViewGroup base that sizes and places its children by hand. onMeasure lets the
 * framework fix this layout's own size first, then hands over to the subclass's onMeasureChildren,
 * which can measure each child with autoMeasure and the default measure specs. The View.layout
 * extension and the position helpers then turn those measured sizes into coordinates. Any helper
 * that reads measuredWidth or measuredHeight needs the view already measured, and any helper that
 * reads left or top needs it already laid out. Unit helpers convert dp, sp and a 375-unit design
 * width using the current display metrics, which setCustomDensity rewrites.
 */
package com.alvenia.ielts.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.forEach
import com.blankj.utilcode.util.BarUtils

abstract class CustomLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Margin-capable params; because generateDefaultLayoutParams returns them, the margin-aware
     * measured sizes below see real margins.
     */
    class LayoutParams(width: Int, height: Int) : ViewGroup.MarginLayoutParams(width, height) {
        companion object {
            const val WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT
            const val MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    companion object {
        const val WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT
        const val MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT
    }

    val wrapContent = WRAP_CONTENT
    val matchParent = MATCH_PARENT
    fun wrapContent() = WRAP_CONTENT
    fun matchParent() = MATCH_PARENT

    protected abstract fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int)

    // region dp,sp,px自定义转换
    val Int.dp get() = (this * resources.displayMetrics.density + 0.5f).toInt()

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel, as Int.dp does; e.g. 1.5 at
     * density 2.75 gives 4.125 + 0.5, which truncates to 4.
     */
    protected val Double.dp get() = (this * resources.displayMetrics.density + 0.5f).toInt()

    /**
     * Scales against a 375-unit design width and truncates without rounding; on a 1080-pixel-wide
     * screen, 100.px = 100 / 375 * 1080 = 288.
     */
    protected val Int.px get() = (this / 375f * context.resources.displayMetrics.widthPixels).toInt()

    /**
     * Divides by scaledDensity, so this turns a pixel count into a Float sp value; e.g. 30 at
     * scaledDensity 3 gives 10f.
     */
    protected val Int.sp get() = this / resources.displayMetrics.scaledDensity

    fun dp(value: Int) = value.dp

    // Java-style names of Int.dp / Double.dp, as the subclasses call them
    @JvmName("getDpOf")
    fun getDp(value: Int) = value.dp

    /**
     * Float input with the same round-to-nearest step as Int.dp.
     */
    fun getDp(value: Float) = (value * resources.displayMetrics.density + 0.5f).toInt()
    // endregion 自定义转换

    internal val statusBarHeight = if (isInEditMode) {
        // Layout previews get 0 instead of querying BarUtils; the height is read once, when the
        // view is constructed.
        0
    } else {
        BarUtils.getStatusBarHeight()
    }

    protected fun getStatusBarHeight() = statusBarHeight

    /**
     * Design width that setCustomDensity divides the screen width by; it matches the 375 used by
     * Int.px.
     */
    private val targetWidthDp = 375f

    /**
     * Resolves against a fresh theme from newTheme() rather than the activity theme; the !! throws
     * if the resource yields no drawable.
     */
    protected fun getDrawable(@DrawableRes id: Int) =
        ResourcesCompat.getDrawable(resources, id, resources.newTheme())!!

    fun getColor(@ColorRes id: Int) = resources.getColor(id, resources.newTheme())

    protected fun getColorList(@ColorRes id: Int) =
        resources.getColorStateList(id, resources.newTheme())

    /**
     * Used by addView calls that pass no params; the lambda form of addView starts from these
     * values and then applies its block.
     */
    override fun generateDefaultLayoutParams() =
        LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)


    /**
     * The order matters: super.onMeasure sets this layout's measured size, which MATCH_PARENT
     * children read through defaultWidthMeasureSpec and defaultHeightMeasureSpec.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        onMeasureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    protected fun View.autoMeasure() {
        // GONE children are skipped and keep their previous measured size.
        if (visibility == GONE) return
        measure(this.defaultWidthMeasureSpec(this@CustomLayout), this.defaultHeightMeasureSpec(this@CustomLayout))
    }


    // Measures every child of this layout, not of the receiver
    protected fun View.forEachAutoMeasure() {
        forEach { child ->
            child.autoMeasure()
        }
    }

    @JvmName("forEachAutoMeasureOf")
    protected fun forEachAutoMeasure(view: View) = view.forEachAutoMeasure()

    // Callers name the flag "x counts from the right edge" fromRight, hasRight, right, isAlignParentRight, horizontalFlip or isEnd
    protected fun View.layout(
        x: Int, y: Int, fromRight: Boolean = false, hasRight: Boolean = false, right: Boolean = false,
        isAlignParentRight: Boolean = false, horizontalFlip: Boolean = false, isEnd: Boolean = false
    ) {
        if (visibility == GONE) return
        // Any one of the six flags selects placement measured from the right edge.
        if (!(fromRight || hasRight || right || isAlignParentRight || horizontalFlip || isEnd)) {
            layout(x, y, x + measuredWidth, y + measuredHeight)
        } else {
            // Mirrors x; e.g. parent 1080, x 30, child 200 gives left 850, so the right edge sits
            // 30 px from the parent's right. The recursive call passes false, so it takes the
            // plain branch.
            layout(this@CustomLayout.measuredWidth - x - measuredWidth, y, false)
        }
    }

    /**
     * The three flags are merged into the single fromRight argument.
     */
    protected fun layout(
        view: View, left: Int, top: Int, fromRight: Boolean = false, right: Boolean = false, horizontalFlip: Boolean = false
    ) = view.layout(left, top, fromRight || right || horizontalFlip)

    /**
     * Margins count only when the params are MarginLayoutParams; otherwise they add 0.
     */
    protected val View.measuredWidthWithMargins: Int
        get() = measuredWidth + ((layoutParams as? MarginLayoutParams)?.leftMargin ?: 0) +
                ((layoutParams as? MarginLayoutParams)?.rightMargin ?: 0)

    protected val View.measuredHeightWithMargins: Int
        get() = measuredHeight + ((layoutParams as? MarginLayoutParams)?.topMargin ?: 0) +
                ((layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)

    protected fun View.defaultWidthMeasureSpec(parentView: ViewGroup): Int {
        return when (layoutParams.width) {
            // WRAP_CONTENT lets the child choose any size up to an effectively unbounded limit.
            ViewGroup.LayoutParams.WRAP_CONTENT -> Int.MAX_VALUE.toAtMostMeasureSpec()
            ViewGroup.LayoutParams.MATCH_PARENT -> parentView.measuredWidth.toExactlyMeasureSpec()
            // A 0 width throws, so a child with that width must be measured some other way before
            // autoMeasure reaches it.
            0 -> throw IllegalAccessException("Need special treatment for $this")
            else -> layoutParams.width.toExactlyMeasureSpec()
        }
    }

    protected fun View.defaultHeightMeasureSpec(parentView: ViewGroup): Int {
        return when (layoutParams.height) {
            ViewGroup.LayoutParams.WRAP_CONTENT -> Int.MAX_VALUE.toAtMostMeasureSpec()
            ViewGroup.LayoutParams.MATCH_PARENT -> parentView.measuredHeight.toExactlyMeasureSpec()
            0 -> throw IllegalAccessException("Need special treatment for $this")
            else -> layoutParams.height.toExactlyMeasureSpec()
        }
    }

    protected fun Int.toExactlyMeasureSpec() =
        MeasureSpec.makeMeasureSpec(this, MeasureSpec.EXACTLY)

    protected fun Int.toAtMostMeasureSpec() = MeasureSpec.makeMeasureSpec(this, MeasureSpec.AT_MOST)

    // region 自动匹配布局扩展

    fun addView(child: View, width: Int, height: Int, apply: LayoutParams.() -> Unit) {
        // Starts from the default params, and the block then adjusts them before the child is
        // added.
        super.addView(child, generateDefaultLayoutParams().apply(apply))
    }

    // block sets the child up and returns its (width, height)
    fun <T : View> addView(child: T, block: T.() -> Pair<Int, Int>): T {
        // The block runs before the child is attached, so the size it returns becomes the child's
        // params.
        val (width, height) = child.block()
        super.addView(child, LayoutParams(width, height))
        return child
    }

    // Anko-like builders: the view is created here and added to this layout by lparams
    fun Context.imageView(init: ImageView.() -> Unit) = ImageView(this).apply(init)

    fun Context.textView(init: TextView.() -> Unit) = TextView(this).apply(init)

    /**
     * Adds the receiver to this layout with WRAP_CONTENT defaults and returns it for chaining.
     */
    fun <V : View> V.lparams(width: Int = WRAP_CONTENT, height: Int = WRAP_CONTENT): V {
        this@CustomLayout.addView(this, LayoutParams(width, height))
        return this
    }

    /**
     * Write-only in practice: setting loads the image, and reading throws.
     */
    var ImageView.imageResource: Int
        get() = throw UnsupportedOperationException("ImageView does not keep its resource id")
        set(value) = setImageResource(value)

    fun View.overScrollNever() {
        overScrollMode = OVER_SCROLL_NEVER
    }

    // endregion 自动匹配布局扩展

    // region viewGroup位置扩展
    fun ViewGroup.horizontalCenterX(child: View) = (measuredWidth - child.measuredWidth) / 2

    /**
     * Integer division truncates; e.g. parent 101 and child 50 give top 25.
     */
    fun ViewGroup.verticalCenterTop(child: View) = (measuredHeight - child.measuredHeight) / 2

    /**
     * Top at which the view's bottom sits bottom px above the parent's bottom; e.g. parent 800,
     * bottom 20, view 100 gives 680.
     */
    fun ViewGroup.fromBottom(view: View, bottom: Int) =
        measuredHeight - bottom - view.measuredHeight

    // The same, called with the receiver as first argument
    @JvmName("horizontalCenterXOf")
    fun horizontalCenterX(parent: ViewGroup, child: View) = parent.horizontalCenterX(child)

    @JvmName("verticalCenterTopOf")
    fun verticalCenterTop(parent: ViewGroup, child: View) = parent.verticalCenterTop(child)

    @JvmName("fromBottomOf")
    fun fromBottom(parent: ViewGroup, view: View, bottom: Int) = parent.fromBottom(view, bottom)

    // Centred in this layout
    fun View.horizontalCenterX() = this@CustomLayout.horizontalCenterX(this)

    fun View.verticalCenterTop() = this@CustomLayout.verticalCenterTop(this)
    // endregion viewGroup位置扩展

    // region view位置扩展
    /**
     * 竖直中心对齐
     */
    fun View.inControlsVerticalCenter(view: View) = view.top + (view.measuredHeight - measuredHeight) / 2

    @JvmName("inControlsVerticalCenterOf")
    fun inControlsVerticalCenter(self: View, view: View) = self.inControlsVerticalCenter(view)

    /**
     * 水平中心对齐
     */
    fun View.inControlsCenter(view: View) = view.left + (view.measuredWidth - measuredWidth) / 2

    /**
     * Left at which this view's right edge ends distance px before view's left edge; e.g. left
     * 500, distance 10, width 80 gives 410.
     */
    fun View.distanceFrom(view: View, distance: Int) = view.left - distance - this.measuredWidth

    /**
     * Splits view's width into num slots and centres this view in the 1-based slot index; e.g.
     * width 300, num 3, index 2, child 40 gives view.left + 100 + 30.
     */
    fun View.percentageCenter(view: View, num: Int, index: Int) =
        view.left + (view.measuredWidth / num) * (index - 1) + (view.measuredWidth / num - this.measuredWidth) / 2

    //    组件按照比例居中对齐
//    @param width 该组件所占布局的宽度
//    @param num 需要将整个区域平分几个等分
//    @param index 从1开始计数
    fun View.percentageCenter(width: Int, num: Int, index: Int) =
        (width / num) * (index - 1) + (width / num - this.measuredWidth) / 2

    @JvmName("percentageCenterOf")
    fun percentageCenter(self: View, width: Int, num: Int, index: Int) = self.percentageCenter(width, num, index)

    /**
     * Lets stacked heights be summed with GONE children counting as 0.
     */
    fun View.heightWithGone(): Int {
        return if (visibility == GONE) {
            0
        } else {
            measuredHeight
        }
    }

    /**
     * Top at which this view's bottom rests on the text baseline; textView must already be laid
     * out.
     */
    fun View.onTextBaseLine(textView: TextView): Int {
        return textView.top + textView.baseline - this.measuredHeight
    }
    // endregion view位置扩展

    /**
     * 修改缩放比例: 当前设备宽度 / 应用程序期望宽度
     */
    @Keep
    fun setCustomDensity() {
        // Makes 1 dp equal widthPixels / 375; e.g. a 1080-pixel-wide screen gives density 2.88.
        val metrics = resources.displayMetrics
        // 修改缩放比例: 当前设备宽度 / 应用程序期望宽度
        val newDensity = metrics.widthPixels.toFloat() / targetWidthDp
        metrics.density = newDensity
        metrics.scaledDensity = newDensity
        // 160 dpi is the baseline for density 1, so 2.88 gives 460 after truncation.
        val dpi = (160 * newDensity).toInt()
        metrics.densityDpi = dpi
        resources.displayMetrics.apply {
            density = newDensity
            scaledDensity = newDensity
            densityDpi = dpi
        }
    }
}
