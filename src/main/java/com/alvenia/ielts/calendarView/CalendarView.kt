/*
 * Wraps the MonthViewPager from the inflated layout, hides the layout's selectLayout and week
 * pager, and feeds the pager's taps and swipes into select and scrollBy. The pager's year, month
 * and selected day hold the displayed state. scrollBy moves by whole months through LocalDate.
 * When the target year is out of range, it reports that month's first day and leaves the pager as
 * it was. Otherwise it re-lays out the pager, tells the month listener and selects a day with
 * isClick false. Setting the select listener reports the current selection at once.
 */
package com.alvenia.ielts.calendarView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.alvenia.ielts.R
import java.time.LocalDate

/**
 * 月历：按月显示日期格，可翻到上/下月（按钮或左右滑动），点选日期，标记打卡的日期。
 * 可翻范围 1971 年 1 月至 2055 年 12 月，超出时报 onCalendarOutOfRange
 */
class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    fun interface OnMonthChangeListener {
        fun onMonthChange(year: Int, month: Int)
    }

    interface OnCalendarSelectListener {
        fun onCalendarOutOfRange(calendar: Calendar?)
        fun onCalendarSelect(calendar: Calendar?, isClick: Boolean)
    }

    private val monthView: MonthViewPager
    private var monthChangeListener: OnMonthChangeListener? = null
    private var selectListener: OnCalendarSelectListener? = null

    // 今天
    val curYear: Int get() = LocalDate.now().year
    val curMonth: Int get() = LocalDate.now().monthValue
    val curDay: Int get() = LocalDate.now().dayOfMonth

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.cv_layout_calendar_view, this)
        findViewById<View>(R.id.selectLayout).visibility = GONE
        findViewById<View>(R.id.vp_week).visibility = GONE
        monthView = findViewById(R.id.vp_month)
        monthView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Starts on today's day, because the pager's year and month default to the current month.
        monthView.selected = monthView.day(curDay)
        monthView.onDayClick = { select(it, true) }
        monthView.onSwipe = { scrollBy(it) }
    }

    fun scrollToNext() = scrollBy(1)

    fun scrollToPre() = scrollBy(-1)

    private fun scrollBy(months: Int) {
        // plusMonths rolls over the year: month 12 plus 1 becomes January of the next year, and
        // month 1 minus 1 becomes December of the previous year.
        val first = LocalDate.of(monthView.year, monthView.month, 1).plusMonths(months.toLong())
        if (first.year !in 1971..2055) {
            selectListener?.onCalendarOutOfRange(Calendar().also {
                it.year = first.year
                it.month = first.monthValue
                it.day = 1
            })
            return
        }
        monthView.year = first.year
        monthView.month = first.monthValue
        // The row count depends on the month, so the height has to be measured again.
        monthView.requestLayout()
        monthChangeListener?.onMonthChange(first.year, first.monthValue)
        // 翻到本月选今天，其他月选 1 号
        val today = LocalDate.now()
        select(monthView.day(if (first.year == today.year && first.monthValue == today.monthValue) today.dayOfMonth else 1), false)
    }

    private fun select(calendar: Calendar, isClick: Boolean) {
        monthView.selected = calendar
        monthView.invalidate()
        selectListener?.onCalendarSelect(calendar, isClick)
    }

    fun setOnMonthChangeListener(listener: OnMonthChangeListener) {
        monthChangeListener = listener
    }

    fun setOnCalendarSelectListener(listener: OnCalendarSelectListener) {
        selectListener = listener
        monthView.selected?.let { listener.onCalendarSelect(it, false) }
    }

    // 标记的日期，键为 Calendar.toString()；表改动后调 update() 重画
    fun setSchemeDate(schemes: Map<String, Calendar>) {
        monthView.schemes = schemes
        update()
    }

    fun update() {
        monthView.invalidate()
    }
}
