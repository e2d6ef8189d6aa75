/*
 * Answer option whose isTrue is fixed at construction, while selectedFlag is mutable body state
 * excluded from equals, hashCode and copy.
 */
package com.alvenia.ielts.words.bean

data class TwordOption(
    val pos: String,
    val tranCn: String,
    val usAudio: String,
    val wordHead: String,
    val isTrue: Boolean
){
    var selectedFlag = 0  //0未选择 1选择
}
