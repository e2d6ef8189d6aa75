/*
 * Synonym group whose mutable hideFlag and hwds list contents both feed equals and hashCode, so
 * changing either alters its hash.
 */
package com.alvenia.ielts.words.bean

data class TwordSyno(
    val id: Int,
    val pos: String,
    val tran: String,
    val wordId: Int,
    val hwds: ArrayList<HwdBean>,
    var hideFlag:Int = 0 //0不隐藏，1隐藏
)
