/*
 * Holds one scored correction record; type defaults to -1, isAnswer and trueFlag to 0, and score
 * to the string "0".
 */
package com.alvenia.ielts.bean

data class GetAllAiScoringByTypeResp(
    val createTime: String,
    val questionId: Long,
    val answerId: Long,
    val correctionContent: String,
    val type: Int = -1,
    val title: String,
    val taskNumber: String,
    val question: String,
    var isAnswer: Int = 0,
    var trueFlag: Int = 0,
    var score: String = "0"
)
