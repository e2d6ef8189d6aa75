/*
 * Decides for each gesture who owns the touch. On DOWN it blocks the parent from intercepting. On
 * each MOVE it keeps blocking only while horizontal travel from the down point is at least the
 * vertical travel; a tie counts as horizontal.
 */
package com.alvenia.ielts.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * 嵌在竖向滚动页面里的横向列表：横向拖动时不让父布局拦截触摸
 */
class ScrollRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    private var downX = 0f
    private var downY = 0f

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                // Blocking from DOWN keeps the parent from taking the gesture before its direction
                // is known.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE ->
                parent?.requestDisallowInterceptTouchEvent(abs(ev.x - downX) >= abs(ev.y - downY))
        }
        return super.dispatchTouchEvent(ev)
    }
}
