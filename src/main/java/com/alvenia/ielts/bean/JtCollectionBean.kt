/*
 * Immutable value record of difficulty, seqId, taskName, passage, userId and integer type.
 */
package com.alvenia.ielts.bean

data class JtCollectionBean(
    val difficulty: String,
    val seqId: Int,
    val taskName: String,
    val passage: String,
    val userId: Int,
    val type: Int
)
