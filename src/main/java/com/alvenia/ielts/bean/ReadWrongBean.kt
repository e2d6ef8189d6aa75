package com.alvenia.ielts.bean

/**
 * 阅读错题本得列表点击后的不同题型得bean
 */
data class ReadWrongBean(
    val count: Int,
    val id: Int,
    val name: String,
    val subclass: String,
    val title: String
)
