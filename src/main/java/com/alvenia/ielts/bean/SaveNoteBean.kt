/*
 * Immutable note data holding content and title, tagged with a module and spokenId.
 */
package com.alvenia.ielts.bean

data class SaveNoteBean(
    val content: String,
    val module: String,
    val spokenId: Int,
    val title: String
)
