/*
 * Groups related words under one part of speech; hideFlag is a constructor property, so changing
 * it changes equals and hashCode.
 */
package com.alvenia.ielts.words.bean

data class TwordRel(
    val id: Int,
    val pos: String,
    val twordRelWords: ArrayList<TwordRelWord>,
    val wordId: Int,
    var hideFlag:Int = 0 //0不隐藏，1隐藏
)
