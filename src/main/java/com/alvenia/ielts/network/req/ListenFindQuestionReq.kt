package com.alvenia.ielts.network.req

/**
 * 按 belong/test/part（及题号、作答记录）查询听力题目
 */
data class ListenFindQuestionReq(
    val belong: String,
    val test: String,
    val part: String,
    val number: String? = null,
    val recordId: Int? = null
)
