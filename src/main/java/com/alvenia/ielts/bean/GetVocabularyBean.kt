/*
 * Vocabulary entry with its translation; sentence is nullable and optional, and index is mutable
 * from zero.
 */
package com.alvenia.ielts.bean

data class GetVocabularyBean(
    val vocabulary: String,

    val translate: String,

    val sentence: String? = "",

    var index:Int =0
)
