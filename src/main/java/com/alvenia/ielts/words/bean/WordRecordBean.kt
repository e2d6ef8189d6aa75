/*
 * All four fields, count included, are kept as strings rather than numbers.
 */
package com.alvenia.ielts.words.bean

data class WordRecordBean(
    val wordId: String,
    val type: String,
    val count: String,
    val bookId: String
)
