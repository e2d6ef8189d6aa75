/*
 * Holds one practice record's scores, topic, timestamps and identifiers as a data class with value
 * equality and copy generated from its constructor properties.
 */
package com.alvenia.ielts.bean.getrecordInfo

import java.util.ArrayList

/**
 * Only the rating list has a default, an empty list, so every other field must be passed when
 * constructing.
 */
data class GetRecordInfoBean(
    val aiHistoricalRatingVoList: ArrayList<AiHistoricalRatingVo> = ArrayList(),
    val diversityScore: Double,
    val grammarScore: Double,
    val id: Int,
    val isSub: Int,
    val module: String,
    val createTime: String,
    val practiceTopic: String,
    val pronunciationScore: Double,
    val spokenId: String,
    val totalFluency: Double,
    val totalScore: Double,
    val type: Int,
    val userId: Int
)
