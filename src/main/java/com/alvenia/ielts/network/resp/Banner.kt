/*
 * Holds five strings and two ids as one value, compared field by field.
 */
package com.alvenia.ielts.network.resp

data class Banner(
    val buttonCopywriting: String,
    val imageUrl: String,
    val title: String,
    val type: String,
    val url: String,
    val id: Int,
    val cardId: Long,
)
