/*
 * Immutable entry with a headword, a translation and two integer ids; all four fields drive
 * equality.
 */
package com.alvenia.ielts.words.bean

data class TwordRelWord(
    val hwd: String,
    val id: Int,
    val relId: Int,
    val tran: String
)
