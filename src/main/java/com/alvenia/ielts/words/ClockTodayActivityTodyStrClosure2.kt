/*
 * Returns the current date formatted with the pattern yyyy-MM-dd.
 */
package com.alvenia.ielts.words

import com.blankj.utilcode.util.TimeUtils

import java.util.Date

internal object ClockTodayActivityTodyStrClosure2 : () -> String {
    override fun invoke(): String = TimeUtils.date2String(Date(), "yyyy-MM-dd")
}
