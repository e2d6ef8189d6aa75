/*
 * Holds one note record: title, content, module, owning user and spoken item, plus untyped audit
 * fields.
 */
package com.alvenia.ielts.bean

data class NoteBean(
    val content: String,
    val createBy: Any,
    val createTime: String,
    val id: Int,
    val module: String,
    val remark: Any,
    val spokenId: Int,
    val title: String,
    val updateBy: Any,
    val updateTime: Any,
    val userId: Int
)
