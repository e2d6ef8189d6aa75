/*
 * One submitted answer; isCorrect and questionTypeId can change, questionTypeId defaulting to
 * zero.
 */
package com.alvenia.ielts.bean

data class AnswerBean(
    val articleId: Int,
    val answer: String,
    var isCorrect: Boolean,
    val questionId: String,
    var questionTypeId: Int = 0
)
