/*
 * Custom View that draws a month as a row of weekday names above a 7-column grid, with each row
 * itemHeight tall. The owner writes year, month, selected and schemes, then calls requestLayout or
 * invalidate. offset and rows are recomputed from year and month on each read, so measuring,
 * drawing and hit-testing agree. A touch counts as a swipe when the finger moves more than 48 dp
 * between down and up; otherwise it is a tap, mapped back to a day number.
 */
package com.alvenia.ielts.calendarView

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.alvenia.ielts.utils.dp
import java.time.LocalDate
import kotlin.math.abs

/**
 * 月视图：星期行加 7 列的日期格；今天、选中日与标记日期各有样式。
 * 点一天经 onDayClick 报出，左右滑动经 onSwipe 报出（1 下月，-1 上月）
 */
class MonthViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var year = LocalDate.now().year
    var month = LocalDate.now().monthValue
    var selected: Calendar? = null
    var schemes: Map<String, Calendar> = emptyMap()
    var onDayClick: ((Calendar) -> Unit)? = null
    var onSwipe: ((Int) -> Unit)? = null

    private val weeks = arrayOf("日", "一", "二", "三", "四", "五", "六")
    private val accent = Color.parseColor("#00CCCF")
    private val itemHeight = 46.dp
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 14.dp.toFloat()
        textAlign = Paint.Align.CENTER
    }
    private val markPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var downX = 0f

    private val firstDay get() = LocalDate.of(year, month, 1)

    // 1 号前的空格数（周日为第一列）
    private val offset get() = firstDay.dayOfWeek.value % 7

    /**
     * Ceiling of (blank cells + days) / 7. For example, offset 6 and 31 days give (6+31+6)/7 = 6
     * rows.
     */
    private val rows get() = (offset + firstDay.lengthOfMonth() + 6) / 7

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With no width constraint the view falls back to seven square cells. The height is the
        // header row plus the grid rows.
        val w = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) itemHeight * 7
        else MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(w, resolveSize(itemHeight * (rows + 1), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val cellW = width / 7f
        // Half of descent+ascent is negative, so subtracting it lowers the baseline until the text
        // is vertically centred on the row's middle.
        val textOffset = (textPaint.descent() + textPaint.ascent()) / 2
        textPaint.color = Color.GRAY
        weeks.forEachIndexed { i, w -> canvas.drawText(w, cellW * (i + 0.5f), itemHeight / 2f - textOffset, textPaint) }
        val today = LocalDate.now()
        for (d in 1..firstDay.lengthOfMonth()) {
            val cell = offset + d - 1
            val cx = cellW * (cell % 7 + 0.5f)
            val cy = itemHeight * (cell / 7 + 1.5f)
            val key = day(d).toString()
            val isSelected = key == selected?.toString()
            if (isSelected) {
                markPaint.color = accent
                canvas.drawCircle(cx, cy, minOf(cellW, itemHeight.toFloat()) * 0.4f, markPaint)
            }
            schemes[key]?.let {
                markPaint.color = if (it.schemeColor != 0) it.schemeColor else accent
                canvas.drawCircle(cx, cy + itemHeight * 0.3f, 2.5f.dp, markPaint)
            }
            textPaint.color = when {
                isSelected -> Color.WHITE
                today == LocalDate.of(year, month, d) -> accent
                else -> Color.BLACK
            }
            canvas.drawText(d.toString(), cx, cy - textOffset, textPaint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> downX = event.x
            MotionEvent.ACTION_UP -> {
                val dx = event.x - downX
                if (abs(dx) > 48.dp) {
                    onSwipe?.invoke(if (dx < 0) 1 else -1)
                } else {
                    // One row is subtracted for the header, so a tap on the header gives -1 and is
                    // dropped. Example: offset 3, a tap in grid row 1, column 0 gives d = 7+0-3+1
                    // = 5.
                    val row = (event.y / itemHeight).toInt() - 1
                    val d = row * 7 + (event.x / (width / 7f)).toInt() - offset + 1
                    if (row >= 0 && d in 1..firstDay.lengthOfMonth()) onDayClick?.invoke(day(d))
                }
            }
        }
        // Returns true for every event, so the view keeps receiving the gesture through ACTION_UP.
        return true
    }

    fun day(d: Int) = Calendar().also {
        it.year = year
        it.month = month
        it.day = d
    }
}
