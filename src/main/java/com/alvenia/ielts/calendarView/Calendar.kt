/*
 * Mutable day value. toString pads month and day below 10 with a zero, so month 3, day 7 end in
 * "0307".
 */
package com.alvenia.ielts.calendarView

/**
 * 日历上的一天；toString() 为 yyyyMMdd，用作标记日期表的键
 */
class Calendar {
    var year = 0
    var month = 0
    var day = 0

    // 标记颜色与文字（打卡的日期）
    var schemeColor = 0
    var scheme: String? = null

    override fun toString(): String =
        "$year${if (month < 10) "0" else ""}$month${if (day < 10) "0" else ""}$day"
}
