package com.alvenia.ielts.words.bean

/**
 * 更新词书进度
 * @param wordSize String
 * @param day String
 * @param bookId String
 * @param currentBook Int
 */
data class WordsUpdateReq(
    val wordSize: String,
    val day: String,
    val bookId: String,
    val currentBook: Int
)
