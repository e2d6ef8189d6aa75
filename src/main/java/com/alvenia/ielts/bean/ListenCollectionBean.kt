/*
 * Immutable record of a title, test, part and file URL; difficulty may be left out when
 * constructing.
 */
package com.alvenia.ielts.bean

data class ListenCollectionBean(
    val title: String,
    val belong: Int,
    val test: String,
    val part: String,
    val fileUrl: String,
    val difficulty: String = "",
)
