/*
 * Request body that pairs a word id with an optional book id, which defaults to null.
 */
package com.alvenia.ielts.words.bean

data class AddWordNewReq(
    val wordId: Long,
    val bookId: String? = null
)
