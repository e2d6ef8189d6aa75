/*
 * One typing record with its id and creation time text.
 */
package com.alvenia.ielts.bean

data class EvalTypingBean(
        val createTime: String,
        val id: Int,
        val typing: String
)
