/*
 * Immutable word entry with US and UK phonetics and audio strings, plus a count.
 */
package com.alvenia.ielts.words.bean

data class WordDTO(
    val word: String,
    val usphone: String,
    val ukphone: String,
    val usAudio: String,
    val ukAudio: String,
    val recordCount: Int
)
