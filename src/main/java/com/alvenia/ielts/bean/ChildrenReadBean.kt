package com.alvenia.ielts.bean

/**
 * 阅读题目列表中的一篇
 */
data class ChildrenReadBean(
    val id: Int,
    val belong: String?,
    val broadCategoryStr: String?,
    val test: String?,
    val part: String?,
    val number: String?,
    val problemNum: Int,
    val total: Int,
    val correctNumber: Int,
)
