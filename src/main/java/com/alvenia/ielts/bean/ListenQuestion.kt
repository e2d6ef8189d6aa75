package com.alvenia.ielts.bean

/**
 * 雅思听力 文章的bean类
 */
data class ListenQuestion(
    val analysis: String,
    val answers: String,
    val endTime: Long,
    val id: Int,
    val img: String,
    val preface: Int,
    val question: String,
    val startTime: Long,
    val subtitle: String,
    var tips:String = "",
    val titleId: Int
)
