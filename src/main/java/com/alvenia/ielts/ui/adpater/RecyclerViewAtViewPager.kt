/*
 * Decides per gesture whether the parent may intercept touches. Down blocks it, each move keeps it
 * blocked while vertical travel from the down point is at least the horizontal travel, and up or
 * cancel releases it.
 */
package com.alvenia.ielts.ui.adpater

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * ViewPager 页中的列表: 竖向滑动时不让外层拦截, 横向滑动交给外层翻页
 */
class RecyclerViewAtViewPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var startX = 0f
    private var startY = 0f

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(ev.x - startX)
                val dy = abs(ev.y - startY)
                // Example: 30px right and 10px down gives dx 30 > dy 10, so the parent may take
                // over and page; a tie keeps the gesture in the list.
                parent?.requestDisallowInterceptTouchEvent(dy >= dx)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> parent?.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(ev)
    }
}
