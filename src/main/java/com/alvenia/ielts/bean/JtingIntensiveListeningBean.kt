/*
 * Immutable record of a named entry with its children list; only isRecommended is optional and
 * defaults to null.
 */
package com.alvenia.ielts.bean

data class JtingIntensiveListeningBean(
    val avatar: List<String>,
    val children: List<Children>,
    val id: Int,
    val isRecommended: String? = null,
    val name: String,
    val parentId: Int,
    val status: Int
)
