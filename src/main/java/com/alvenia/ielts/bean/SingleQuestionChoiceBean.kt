/*
 * QuestionBean subtype fixed to SINGLE_CHOICE, holding a title and a growable Question list.
 */
package com.alvenia.ielts.bean

import com.alvenia.ielts.network.resp.Question

class SingleQuestionChoiceBean : QuestionBean(){

    override var type = QuestionType.SINGLE_CHOICE
    var questionList = arrayListOf<Question>()//题

    var title = ""//题干

}
