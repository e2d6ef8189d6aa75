/*
 * Stored writing answer record with its ids, answer text, word count, answer time and creation
 * time.
 */
package com.alvenia.ielts.network.resp

data class WriteBean(
    val answer: String,
    val answerTime: Int,
    val createTime: String,
    val id: Int,
    val titleId: Int,
    val userId: Int,
    val wordCount: Int
)
