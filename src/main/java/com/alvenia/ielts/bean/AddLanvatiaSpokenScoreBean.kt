/*
 * Links a pronunciation analysis string to an integer questionId and a spokenRecordId.
 */
package com.alvenia.ielts.bean

data class AddLanvatiaSpokenScoreBean(
    val pronuncAnalysis :String,
    val questionId:Int,
    val spokenRecordId:String
)
