/*
 * A matching question fixed to the PAIR type, pairing left-side Question entries with right-side
 * MatchOptions, plus title and description text.
 */
package com.alvenia.ielts.bean

import com.alvenia.ielts.network.resp.MatchOptions
import com.alvenia.ielts.network.resp.Question

class PairQuestionBean : QuestionBean() {
    var pairType = 0
    override var type = QuestionType.PAIR
    var questionList = ArrayList<Question>() //左侧问题列表
    var answerList = ArrayList<MatchOptions>() //右侧选项列表
    var questionContent = "" //问题描述
    var title = "" //标题
    var blankDescription = "" //空格描述
}
