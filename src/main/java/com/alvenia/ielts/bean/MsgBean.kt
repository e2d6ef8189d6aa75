/*
 * Carries a message, an integer code and an untyped data payload that callers must cast
 * themselves.
 */
package com.alvenia.ielts.bean

data class MsgBean(val msg: String, val code: Int, val data: Any)
