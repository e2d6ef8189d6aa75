package com.alvenia.ielts.calendarView

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** 年份选择位：日历只按月显示，CalendarView 把它隐藏 */
class YearViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
