/*
 * Holds one spoken answer with its AI rating history; the two trailing vars start empty so they
 * can be set after construction.
 */
package com.alvenia.ielts.bean.getrecordInfo

/**
 * Only the last two fields can be reassigned.
 */
data class AiHistoricalRatingVo(
    val accuracy: Any,
    val aiPronunciationAudio: String,
    val aiSpokenRecordId: Int,
    val aihistoricalRating: List<AihistoricalRating>,
    val id: String,
    val pronuncAnalysis: Any,
    val questionId: String,
    val questionModule: String,
    val questionTitle: String,
    val userAnswerAudio: String,
    val userAudioTextAll: String,
    var polishingTranslat:String="", //润色翻译
    var modityStr:String="" //纠正语法
)
