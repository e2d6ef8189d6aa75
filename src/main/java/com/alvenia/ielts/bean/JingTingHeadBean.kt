/*
 * Immutable pair of two strings, name and proStr, with value-based equality.
 */
package com.alvenia.ielts.bean

data class JingTingHeadBean(
    val name:String,
    val proStr:String
)
