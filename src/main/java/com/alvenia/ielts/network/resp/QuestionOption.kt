/*
 * Holds one answer option for a question as parsed with Gson, which maps the JSON keys startMs and
 * endMs onto startTime and endTime.
 */
package com.alvenia.ielts.network.resp

import com.google.gson.annotations.SerializedName

data class QuestionOption(
    val analysis: String,
    var content: String,
    val id: Int,
    val isTrue: Boolean,
    val px: Int,
    var questionsId: Int,
    val answerFlag: Int,
    val formInput: String,
    val loption: String,
    @SerializedName("startMs")
    val startTime:Long=0,@SerializedName("endMs")
    val endTime:Long=0
)
