/*
 * Request body pairing a record id with its totalFluency and pronunciationScore values.
 */
package com.alvenia.ielts.bean

data class AISpokensubmitRecordReq(
    val id:String,
    val totalFluency:Double,
    val pronunciationScore:Double
)
