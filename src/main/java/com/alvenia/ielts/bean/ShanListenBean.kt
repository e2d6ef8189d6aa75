package com.alvenia.ielts.bean

/**
 * 闪听列表的bean
 */
data class ShanListenBean(
    val accuracy: Int,
    val audio: String,
    val cn: String,
    val color: String,
    val complete: Int,
    val en: String,
    val endTime: String,
    val fluency: Int,
    val id: Int,
    val no: String,
    val score: Int,
    val startTime: String,
    val subtitleId: Int,
    val type: Int//1是闪听 2是跟读
)
