/*
 * Scrolls itself by posting rollTask every 16 ms, moving 2 px on each axis per tick. The running
 * flag stops a task that is already posted, removeCallbacks drops pending ones, and detaching from
 * the window stops it.
 */
package com.alvenia.ielts.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * 自动滚动的列表（首页弹幕）：startRoll() 后每帧滚动几个像素，stopRoll() 停止
 */
class AutoPollRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    private var running = false

    private val rollTask = object : Runnable {
        override fun run() {
            if (!running) return
            scrollBy(2, 2)
            postDelayed(this, DELAY)
        }
    }

    fun startRoll() {
        // Pending tasks are cleared first, so repeated calls never run two chains at once.
        stopRoll()
        running = true
        postDelayed(rollTask, DELAY)
    }

    fun stopRoll() {
        running = false
        removeCallbacks(rollTask)
    }

    override fun onDetachedFromWindow() {
        stopRoll()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val DELAY = 16L
    }
}
