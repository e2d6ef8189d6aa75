/*
 * Nested scroll view whose scrolling can be switched off: after canScroll(false), both touch
 * handlers return false without calling super, so it neither intercepts child gestures nor
 * consumes touches itself.
 */
package com.alvenia.ielts.ui.custom

import android.content.Context
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

/**
 * 类描述：可禁止滑动的 NestedScrollView
 *
 */
class NoNestedScrollView(context: Context) : NestedScrollView(context) {

    private var isScroll = true

    fun canScroll(isScroll: Boolean) {
        this.isScroll = isScroll
    }

    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        if (isScroll) {
            return super.onTouchEvent(motionEvent)
        }
        return false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (isScroll) {
            return super.onInterceptTouchEvent(ev)
        }
        return false
    }
}
