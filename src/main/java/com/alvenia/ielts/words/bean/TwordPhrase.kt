/*
 * Immutable phrase record tied to a word through wordId; all four fields decide equality.
 */
package com.alvenia.ielts.words.bean

data class TwordPhrase(
    val id: Int,
    val pcn: String,
    val pcontent: String,
    val wordId: Int
)
