/*
 * Immutable order data: a numeric orderNo with body, nonce, timestamp and sign strings.
 */
package com.alvenia.ielts.bean

data class APlayOrderBean (
    val orderNo: Long,
    val body: String,
    val nonceStr: String,
    val timeStamp: String,
    val sign: String
)
