/*
 * Pairs an erroneous text with its correction and position.
 */
package com.alvenia.ielts.bean

data class Correction(
    val error: String,
    val correct: String,
    val position: String,
)
