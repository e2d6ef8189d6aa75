/*
 * Plain data holder: an integer id and six string fields.
 */
package com.alvenia.ielts.bean.eval

data class Typing(
    val id: Int,
    val listen: String,
    val read: String,
    val spoken: String,
    val typing: String,
    val wlacn: String,
    val write: String
)
