/*
 * Immutable value holder of three strings: a part of speech, its Chinese translation and an audio
 * field; equality compares all three.
 */
package com.alvenia.ielts.words.bean

data class Tran(
    val pos: String,
    val tranCn: String,
    val tranAudio: String
)
