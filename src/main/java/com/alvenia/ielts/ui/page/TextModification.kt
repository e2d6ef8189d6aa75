package com.alvenia.ielts.ui.page

// 用于存储文本修改记录的类
data class TextModification(
    val index: Int,
    val originalText: String,
    val modifiedText: String
)
