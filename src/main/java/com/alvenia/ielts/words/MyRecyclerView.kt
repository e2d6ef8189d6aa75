/*
 * Decides between this list and its parent for a touch gesture. On down it stops the parent from
 * intercepting. During a move it lets the parent take over only once horizontal travel is greater
 * than vertical travel and above 110 px, and a mainly vertical move keeps the block. Up and cancel
 * release it, and every event still reaches RecyclerView.
 */
package com.alvenia.ielts.words

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView

class MyRecyclerView constructor(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    private var mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop()
    var startX = 0
    var startY = 0
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev!!.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x.toInt()
                startY = ev.y.toInt()
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val endX = ev.x.toInt()
                val endY = ev.y.toInt()
                val disX = Math.abs(endX - startX)
                val disY = Math.abs(endY - startY)
                // For example, a move from (0,0) to (150,40) gives disX 150 > 40 and above 110, so
                // the parent may intercept, while (80,10) keeps it blocked.
                if (disX > disY) {
              Log.e("ACTIONdisX > disY:", disX.toString())
                    if (disX > 110) { //让父控件处理滑动
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                } else {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(ev)
    }
}
