/*
 * Immutable value holder for counts, avatar strings and a nullable, mutable list of records.
 */
package com.alvenia.ielts.network.resp

import com.alvenia.ielts.bean.TreadingRecord

data class AnswerRecordInfoResp(
    val answerNum: Int,
    val avatar: List<String>,
    val total: Int,
    val playVolume: Int,
    val correctNumber: Int,
    val treadingRecord: ArrayList<TreadingRecord>?
)
