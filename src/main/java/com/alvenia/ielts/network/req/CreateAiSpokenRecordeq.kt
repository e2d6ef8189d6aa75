package com.alvenia.ielts.network.req

/**
 * 创建 AI 口语记录
 */
data class CreateAiSpokenRecordeq(
    val spokenId: Int?,
    val type: Int
)
