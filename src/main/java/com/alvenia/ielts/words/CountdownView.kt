/*
 * Draws a circular countdown: a background ring, a coloured arc growing clockwise from the top,
 * and a seconds label in the centre. start runs a CountDownTimer that writes elapsed milliseconds
 * into mCurrentProgress and calls invalidate, and onDraw turns that field into the arc sweep and
 * the label. setDuration must run before start to change the timer length.
 */
package com.alvenia.ielts.words

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.CountDownTimer
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View

import com.alvenia.ielts.R
import com.alvenia.ielts.utils.dp

class CountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val DEFAULT_DURATION = 5000
    private val DEFAULT_PROGRESS_COLOR = Color.BLUE
    private val DEFAULT_BACKGROUND_COLOR = Color.GRAY

    private var mDuration = DEFAULT_DURATION
    private var mProgressColor = Color.parseColor("#00CCCF")
    private var mBackgroundColor = Color.parseColor("#F7F7F7")
    /**
     * Elapsed milliseconds, from 0 up to mDuration; onFinish pins it to mDuration so the last
     * frame shows a full ring.
     */
    private var mCurrentProgress = 0

    private val mProgressPaint: Paint
    private val mBackgroundPaint: Paint
    private val textPaint: TextPaint
    private val mProgressRectF: RectF
    private var mCountDownTimer: CountDownTimer? = null

    init {
        mProgressPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = 6.dp.toFloat()
            color = mProgressColor
            strokeCap = Paint.Cap.ROUND
        }

        mBackgroundPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = 6.dp.toFloat()
            color = mBackgroundColor
        }

        textPaint = TextPaint().apply {
            color = Color.BLACK
            textSize = 14.dp.toFloat()
        }

        mProgressRectF = RectF()

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CountdownView)
        // Attributes missing from XML fall back to the DEFAULT_ constants.
        mDuration = typedArray.getInteger(R.styleable.CountdownView_c_duration, DEFAULT_DURATION)
        mProgressColor = typedArray.getColor(R.styleable.CountdownView_c_progressColor, DEFAULT_PROGRESS_COLOR)
        mBackgroundColor = typedArray.getColor(R.styleable.CountdownView_c_backgroundColor, DEFAULT_BACKGROUND_COLOR)
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = width
        val height = height
        val centerX = width / 2
        val centerY = height / 2
        // Keeps a 20-pixel margin inside the smaller side, e.g. a 200x160 view gives 160/2 - 20 =
        // 60.
        val radius = (Math.min(width, height) / 2 - 20).toFloat()

        mProgressRectF.set(
            centerX - radius,
            centerY - radius,
            centerX + radius,
            centerY + radius
        )

        canvas.drawCircle(
            centerX.toFloat(),
            centerY.toFloat(),
            radius,
            mBackgroundPaint
        )

        // -90 starts at twelve o'clock; e.g. 2500 ms of 5000 sweeps 360*2500/5000 = 180 degrees.
        canvas.drawArc(
            mProgressRectF,
            -90f,
            360f * mCurrentProgress / mDuration,
            false,
            mProgressPaint
        )

        // remaining whole seconds
        val str = ((5 - mCurrentProgress / 1000).toString())

        // The label floors elapsed seconds, e.g. 2300 ms gives 5 - 2 = 3; its width centres it
        // horizontally.
        val textWidth = textPaint!!.measureText(str.toString())
        // Adding half the glyph height to centerY puts the baseline so the digits sit roughly
        // centred vertically.
        textPaint!!.getTextBounds(str, 0, str.length, bounds)
        canvas.drawText(
            str!!,
            centerX - textWidth / 2,
            centerY.toFloat() + bounds.height() / 2,
            textPaint!!
        )

    }

    fun start(method: (Boolean) -> Unit) {
       // Ticks every 1000/33 = 30 ms by integer division; the timer is kept so cancel can stop it.
       mCountDownTimer=object : CountDownTimer(mDuration.toLong(), 1000 / 33) {
            override fun onTick(millisUntilFinished: Long) {
                // millisUntilFinished counts down, so 5000 - 3200 gives 1800 ms elapsed.
                mCurrentProgress = (mDuration - millisUntilFinished).toInt()
                invalidate()
            }

            override fun onFinish() {
                mCurrentProgress = mDuration
                invalidate()
                // Runs only on natural completion, after the full-ring redraw is requested, and
                // always passes true.
                method(true)
            }
        }.start()
    }

    /**
     * Stops further ticks and onFinish, so the start callback never fires; no-op before start.
     */
    fun cancel() {
        mCountDownTimer?.cancel()
    }

    /**
     * Read by the next start and by every draw as the arc's denominator.
     */
    fun setDuration(duration: Int) {
        mDuration = duration
    }

    fun setProgressColor(color: Int) {
        mProgressColor = color
        // Keeps the paint in step so the next onDraw uses the new colour.
        mProgressPaint.color = mProgressColor
    }

    override fun setBackgroundColor(color: Int) {
        mBackgroundColor = color
        mBackgroundPaint.color = mBackgroundColor
    }


    /**
     * Reused by onDraw each frame to measure the label's height.
     */
    val bounds= Rect()
}
