/*
 * Holds one sentence with its translation, both required non-null strings.
 */
package com.alvenia.ielts.bean

data class GetSentenceListBean(
    val sentence: String,
    val translate: String
)
