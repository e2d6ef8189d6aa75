package com.alvenia.ielts.network.req

/**
 * 翻译润色后的句子
 */
data class PolishingTranslateeq(
    val id: String,
    val modityStr: String
)
