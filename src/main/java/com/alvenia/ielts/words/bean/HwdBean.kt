/*
 * Holds an integer id, an integer synoId and a string w.
 */
package com.alvenia.ielts.words.bean

data class HwdBean(
    val id: Int,
    val synoId: Int,
    val w: String// ..形容..词,比..少
)
