/*
 * An immutable record holding a new flag, a type string and a count.
 */
package com.alvenia.ielts.bean

data class ReadPracticeBean(
    val isNew: Boolean,
    val type: String,
    val updateNum: Int
)
