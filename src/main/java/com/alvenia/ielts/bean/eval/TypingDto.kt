/*
 * Plain data holder for the two strings cTXT and cNmae.
 */
package com.alvenia.ielts.bean.eval

data class TypingDto(
    val cTXT: String,
    val cNmae: String
)
