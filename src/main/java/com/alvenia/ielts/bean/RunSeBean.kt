/*
 * Immutable value pairing original text with optimiza text, a position and an integer type.
 */
package com.alvenia.ielts.bean

data class RunSeBean(
    val original_text: String,
    val optimiza: String,
    val position: String,
    val type: Int
)
