/*
 * Holds one message's fields as an immutable data class; only AIAudioUrl has a default, so every
 * other field must be passed in.
 */
package com.alvenia.ielts.bean

data class WSSBean(
    val AIAudioUrl: String? = "",
    val allIsEnd: Int?,
    val audioIsEnd: Int,
    val delta: String,
    val errorMessage: String?,
    val eventId: Any,
    val result: String,
    val resultIndex: Int?,
    val textIsEnd: Int,
    val type: String,
    val userAnswerId: Any,
    val userAudioTextAll: String?,
    val userAudioUrl: String,
    val webSocketType: Int
)
