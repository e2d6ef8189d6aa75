/*
 * Immutable record of twelve Int fields, one Double, one String, a Detail list and Fluency and
 * Info objects, all non-null.
 */
package com.alvenia.ielts.bean.chivobox

/**
 * Only timerate holds fractions; data class equality compares every field, including the list's
 * elements.
 */
data class ResultX(
    val accuracy: Int,
    val delaytime: Int,
    val details: List<Detail>,
    val fluency: Fluency,
    val forceout: Int,
    val info: Info,
    val integrity: Int,
    val overall: Int,
    val pretime: Int,
    val pron: Int,
    val rank: Int,
    val res: String,
    val rhythm: Int,
    val systime: Int,
    val textmode: Int,
    val timerate: Double,
    val wavetime: Int
)
