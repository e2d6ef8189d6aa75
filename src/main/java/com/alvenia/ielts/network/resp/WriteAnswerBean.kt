/*
 * Writing answer payload; answerTime defaults to 0 and practiceId to 1 when omitted.
 */
package com.alvenia.ielts.network.resp

data class WriteAnswerBean(
    val titleId: String,
    val answer: String,
    val wordCount: Int,
    val answerTime: Long=0,
    val practiceId: Int = 1
)
