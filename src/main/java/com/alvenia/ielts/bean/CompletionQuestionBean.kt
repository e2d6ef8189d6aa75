/*
 * A completion question: its question items, content text, title and class code, with type fixed
 * to COMPLETION.
 */
package com.alvenia.ielts.bean

import com.alvenia.ielts.network.resp.Question

class CompletionQuestionBean: QuestionBean() {
    override var type = QuestionType.COMPLETION
    var question: ArrayList<Question> = arrayListOf()
    var questionContent: String = ""
    var typeClass: Int = 0
    var title: String = ""
}
