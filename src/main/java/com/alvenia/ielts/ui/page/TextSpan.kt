package com.alvenia.ielts.ui.page

// 文本区间及其样式
data class TextSpan(
    val start: Int,
    val end: Int,
    val style: MyTextStyle,
)
