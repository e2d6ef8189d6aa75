/*
 * Immutable holder of learned and review counts, duration, clock-in days and date.
 */
package com.alvenia.ielts.words

data class ClockTodyBean(
    val learned: Int,
    val reviewNum: Int,
    val toDayLearnedDuration: Int,
    val clockInDays: Int,
    val clockDate: String
)
