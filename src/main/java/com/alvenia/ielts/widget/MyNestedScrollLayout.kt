/*
 * Acts as a nested scrolling parent and moves the header out of view through its own scrollY,
 * clamped to the range from 0 to the header's height. onNestedPreScroll takes upward drags before
 * the child while the header still shows, and downward drags once the child is at its top.
 * onNestedScroll takes any downward distance the child left over. Drags and flings are handled the
 * same way. onMeasure stretches the last child so that the content below the header fills the
 * layout once the header is gone.
 */
package com.alvenia.ielts.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.NestedScrollingParent3
import androidx.core.view.NestedScrollingParentHelper
import androidx.core.view.ViewCompat

/**
 * 吸顶布局: 竖排的子控件中第一个是头部; 内部列表上滑时先把头部滑出, 下滑到列表顶后再把头部滑回.
 * 头部全部滑出或滑回时报给 monHideTopListner
 */
class MyNestedScrollLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), NestedScrollingParent3 {

    var monHideTopListner: ((isHide: Boolean) -> Unit)? = null

    private val helper = NestedScrollingParentHelper(this)
    private var topHidden = false

    init {
        orientation = VERTICAL
    }

    /**
     * With one child there is no header: the height is 0, so scrolling stays at 0 and the listener
     * never fires.
     */
    private val topHeight get() = if (childCount > 1) getChildAt(0).measuredHeight else 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The last child fills what the children between the header and it leave, so with the header out it fills this layout
        if (childCount > 1 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            var others = 0
            for (i in 1 until childCount - 1) others += getChildAt(i).measuredHeight
            val last = getChildAt(childCount - 1)
            val height = maxOf(MeasureSpec.getSize(heightMeasureSpec) - others, 0)
            last.measure(
                MeasureSpec.makeMeasureSpec(last.measuredWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            )
            setMeasuredDimension(measuredWidth, MeasureSpec.getSize(heightMeasureSpec))
        }
    }

    override fun scrollTo(x: Int, y: Int) {
        // View.scrollBy goes through here, so every scroll is clamped. The listener hears only
        // changes of the hidden state.
        super.scrollTo(x, y.coerceIn(0, topHeight))
        val hidden = topHeight > 0 && scrollY >= topHeight
        if (hidden != topHidden) {
            topHidden = hidden
            monHideTopListner?.invoke(hidden)
        }
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int) =
        axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        helper.onNestedScrollAccepted(child, target, axes, type)
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        helper.onStopNestedScroll(target, type)
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // dy > 0 is an upward drag. For example, at scrollY 150 with a 200 px header and dy 80,
        // the layout moves 50, reports 50 consumed, and the child scrolls the other 30.
        val hide = dy > 0 && scrollY < topHeight
        val show = dy < 0 && scrollY > 0 && !target.canScrollVertically(-1)
        if (hide || show) {
            val before = scrollY
            scrollBy(0, dy)
            consumed[1] = scrollY - before
        }
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray) {
        // the list is at its top and still pulled down: bring the header back
        if (dyUnconsumed < 0) {
            val before = scrollY
            scrollBy(0, dyUnconsumed)
            // The distance actually moved, which can be less after clamping, is added so the child
            // learns how much of its leftover was used.
            consumed[1] += scrollY - before
        }
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {
        // Callers without a consumed array get a throwaway one, and what it records is discarded.
        onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, IntArray(2))
    }

    /**
     * The helper tracks the axes between onNestedScrollAccepted and onStopNestedScroll.
     */
    override fun getNestedScrollAxes() = helper.nestedScrollAxes
}
