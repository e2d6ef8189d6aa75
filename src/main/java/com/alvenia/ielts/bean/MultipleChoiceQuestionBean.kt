/*
 * Models a multiple-choice question as a title plus a list of Question entries, tagged
 * MULTIPLE_CHOICE.
 */
package com.alvenia.ielts.bean

import com.alvenia.ielts.network.resp.Question

import java.util.ArrayList

@Suppress("unused")
class MultipleChoiceQuestionBean : QuestionBean() {
    /**
     * Overriding the inherited type marks each instance as multiple choice without a constructor
     * argument.
     */
    override var type:QuestionType = QuestionType.MULTIPLE_CHOICE
    var questionList: ArrayList<Question> = ArrayList()
    var title: String = ""
}
