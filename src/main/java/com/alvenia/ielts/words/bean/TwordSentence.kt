/*
 * Immutable example-sentence record tied to a word through wordId; all five fields decide
 * equality.
 */
package com.alvenia.ielts.words.bean

data class TwordSentence(
    val id: Int,
    val saudio: String,
    val scn: String,
    val scontent: String,
    val wordId: Int
)
