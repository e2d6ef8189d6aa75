/*
 * Response envelope that wraps a Data payload with an integer code and msg.
 */
package com.alvenia.ielts.network.resp

data class WeChatShareEntity(
    val code: Int,
    val `data`: Data,
    val msg: String
)
