/*
 * Pairs a payload of type T with an optional numeric code and message.
 */
package com.alvenia.ielts.base

/**
 * Only code and msg may be null; data is nullable only if T is.
 */
data class BaseResult<T>(
    val code: Int?,
    val msg: String?,
    val data: T
)
