/*
 * Immutable record pairing english and chinese text with integer startTime and endTime, plus id,
 * name, belong, test and part.
 */
package com.alvenia.ielts.bean

data class ListenOriginalBean(
    val belong: Int,
    val chinese: String,
    val endTime: Int,
    val english: String,
    val id: Int,
    val name: String,
    val part: String,
    val startTime: Int,
    val test: String
)
