/*
 * Describes a map-style question: it overrides the shared type with QuestionType.MAP and holds
 * options, questions, text, title and an image URL.
 */
package com.alvenia.ielts.bean

import com.alvenia.ielts.network.resp.MatchOptions
import com.alvenia.ielts.network.resp.Question

import java.util.ArrayList

class MapQuestionBean : QuestionBean() {
    /**
     * The inherited property is overridden, so each new instance starts as MAP without a
     * constructor argument.
     */
    override var type:QuestionType = QuestionType.MAP

    /**
     * Both lists start empty rather than null, so callers can add to them straight away.
     */
    var answerList: ArrayList<MatchOptions> = ArrayList()
    var question: ArrayList<Question> = ArrayList()
    var questionContent: String = ""
    var title: String = ""
    var imgUrl: String = ""
}
