/*
 * Nullable AI-scoring request fields, each defaulting to zero or an empty string.
 */
package com.alvenia.ielts.bean

data class AiScoringReq(
    val questionId: Long? = 0,
    val answerId: Long? = 0,
    val type: String? = "",
    val question: String? = "",
    val answer: String? = "",
)
