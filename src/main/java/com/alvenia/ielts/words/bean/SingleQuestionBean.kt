/*
 * Question text with a fixed isTrue flag; letter may be omitted.
 */
package com.alvenia.ielts.words.bean

data class SingleQuestionBean(
    var question: String,
    val isTrue: Boolean,
    var letter:String="",
)
