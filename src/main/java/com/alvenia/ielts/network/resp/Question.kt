/*
 * Holds a question's ids, title, options and the user's answer, most with editable defaults.
 */
package com.alvenia.ielts.network.resp

data class Question(
    var id: Int = 0,
    var questionId: Int = 0,
    val questionOption: List<QuestionOption>,
    var title: String = "",
    var userAnswer: String = ""
)
