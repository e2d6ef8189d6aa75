/*
 * Holds a tab's fixed id and label, plus mutable cache position and selection state.
 */
package com.alvenia.ielts.utils

data class TabTitle(
    val id: Int,
    val text: String,
    var cachePosition: Int = 0,
    var selected: Boolean = false
)
