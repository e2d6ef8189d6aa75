/*
 * Error code and message delivered through errorData; either may be null.
 */
package com.alvenia.ielts.base

data class ErrorResultBean(
    val errorCode: Int?,
    val errorMsg: String?
)
