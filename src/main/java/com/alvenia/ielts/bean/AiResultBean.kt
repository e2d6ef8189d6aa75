/*
 * Immutable holder of four strings: analysis, correct, errorType and you.
 */
package com.alvenia.ielts.bean

data class AiResultBean(
    val analysis: String,
    val correct: String,
    val errorType: String,
    val you: String
)
