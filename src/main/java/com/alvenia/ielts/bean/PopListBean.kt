/*
 * An immutable record of a list entry's text, image, link, ordering and status fields; data-class
 * equality compares all twelve.
 */
package com.alvenia.ielts.bean

data class PopListBean(
    val buttonCopywriting: String,
    val createTime: String,
    val forUsers: String,
    val id: Int,
    val imageUrl: String,
    val reflowMethod: String,
    val sort: Int,
    val status: Int,
    val title: String,
    val type: Int,
    val url: String,
    val cardId: Long
)
