/*
 * Carries one listening question with its options, part, type and the user's recorded answers.
 */
package com.alvenia.ielts.bean

import com.alvenia.ielts.network.resp.MatchOptions
import com.alvenia.ielts.network.resp.QuestionOption
import com.alvenia.ielts.network.resp.analysisQuestion.UserAnswerX
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Gson reads the JSON key question into questionListen; title and matchOptions are var, so they
 * can be reassigned after parsing.
 */
data class ListenVoBean(
    val number: String,
    val options: List<QuestionOption>,
    val part: String,
    @SerializedName("question")
    val questionListen: ListenQuestion,
    val questionType: Int,
    val test: String,
    val userAnswer: String,
    val userAnswers: List<UserAnswerX>?,
    val userFlag: Boolean,

    var matchOptions: ArrayList<MatchOptions>?, //选项

    var title: String = "" //文章标题
)
