/*
 * Immutable value holder with five integer fields and one date kept as text.
 */
package com.alvenia.ielts.words.bean

data class UserConfigBean(
    val day: Int,
    val estimatedDate: String,
    val learned: Int,
    val remaining: Int,
    val wordSize: Int,
    val wordSum: Int
)
