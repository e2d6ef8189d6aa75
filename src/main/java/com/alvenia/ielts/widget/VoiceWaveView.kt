/*
 * Draws a row of rounded vertical bars whose heights are percentages of the content height, either
 * added one by one or preset by initMyVoiceWaveView. start() posts a self-reposting Runnable that
 * raises a step counter every duration ms and redraws. onDraw uses that step to scale each bar by
 * a sine wave in UP_DOWN mode, or to shift which stored value each bar shows in LEFT_RIGHT mode.
 * stop() resets the step, so the bars return to their stored heights. Detaching from the window
 * also cancels the Runnable.
 */
package com.alvenia.ielts.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import kotlin.math.abs
import kotlin.math.sin

/**
 * 声波: 按 addBody 加入的值(占高度的百分比)画一排竖条, start() 后竖条起伏或横向滚动, stop() 停下
 */
class VoiceWaveView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The JVM setter is renamed because setLineColor(Int) below has the same JVM signature and
     * would clash with it.
     */
    @set:JvmName("lineColorValue")
    var lineColor = Color.parseColor("#00CCCF")
        set(value) {
            field = value
            invalidate()
        }
    private var lineWidth = dp(2f)
    private var lineSpace = dp(3f)
    var waveMode = WaveMode.UP_DOWN
    // vertical place of the bars: Gravity.CENTER, TOP or BOTTOM
    var showGravity = Gravity.CENTER
    // time of one animation step, ms
    var duration = 150L

    private val bodies = ArrayList<Int>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var step = 0
    private var running = false

    /**
     * Each run reposts itself, so the loop goes on until removeCallbacks runs in stop or
     * onDetachedFromWindow.
     */
    private val tick = object : Runnable {
        override fun run() {
            step++
            invalidate()
            postDelayed(this, duration)
        }
    }

    /** The look the app's record views use: thin bars of a fixed pattern that rise and fall around the middle */
    fun initMyVoiceWaveView() {
        lineWidth = dp(2f)
        lineSpace = dp(3f)
        waveMode = WaveMode.UP_DOWN
        showGravity = Gravity.CENTER
        bodies.clear()
        intArrayOf(30, 50, 80, 100, 70, 40, 60, 90, 50, 30).forEach { bodies.add(it) }
        invalidate()
    }

    fun setLineColor(color: Int) {
        lineColor = color
    }

    fun setLineWidth(width: Int) {
        lineWidth = width.toFloat()
        invalidate()
    }

    fun setLineSpace(space: Int) {
        lineSpace = space.toFloat()
        invalidate()
    }

    /** Adds a bar [num] percent of the view's height high */
    fun addBody(num: Int) {
        bodies.add(num.coerceIn(0, 100))
        invalidate()
    }

    fun start() {
        // This guard stops a second call from posting a second loop, which would make the bars
        // move twice as fast.
        if (running) return
        running = true
        post(tick)
    }

    fun stop() {
        running = false
        removeCallbacks(tick)
        step = 0
        invalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(tick)
        running = false
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (bodies.isEmpty()) return
        paint.color = lineColor
        val contentWidth = width - paddingLeft - paddingRight
        val contentHeight = (height - paddingTop - paddingBottom).toFloat()
        // n bars take n*lineWidth + (n-1)*lineSpace, so adding one space before dividing gives n.
        // For example, 100px of width with 6px bars and 9px spaces gives (100+9)/15 = 7.27, so 7
        // bars. Stored values repeat cyclically when there are more bars than values.
        val count = ((contentWidth + lineSpace) / (lineWidth + lineSpace)).toInt()
        for (i in 0 until count) {
            var percent = if (waveMode == WaveMode.LEFT_RIGHT && running) {
                bodies[(i + step) % bodies.size].toFloat()
            } else {
                bodies[i % bodies.size].toFloat()
            }
            if (waveMode == WaveMode.UP_DOWN && running) {
                // The factor runs from 0.3 to 1.0, so a bar never drops below 30% of its stored
                // height. The phase shifts 0.9 per bar, so neighbouring bars move out of step. At
                // step 0 bar 0 gets sin 0, so its factor is 0.3.
                percent *= 0.3f + 0.7f * abs(sin(step * 0.6f + i * 0.9f))
            }
            // A bar is never shorter than it is wide, so a value of 0 still shows as a round dot.
            val barHeight = maxOf(contentHeight * percent / 100f, lineWidth)
            // Masking keeps only the vertical part of the gravity, so horizontal flags do not
            // change the match. Any value other than TOP or BOTTOM centres the bars.
            val top = when (showGravity and Gravity.VERTICAL_GRAVITY_MASK) {
                Gravity.TOP -> paddingTop.toFloat()
                Gravity.BOTTOM -> paddingTop + contentHeight - barHeight
                else -> paddingTop + (contentHeight - barHeight) / 2
            }
            val left = paddingLeft + i * (lineWidth + lineSpace)
            rect.set(left, top, left + lineWidth, top + barHeight)
            canvas.drawRoundRect(rect, lineWidth / 2, lineWidth / 2, paint)
        }
    }

    private fun dp(value: Float) = value * resources.displayMetrics.density
}
