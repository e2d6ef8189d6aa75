/*
 * Plain value holder for three Int fields; data-class equality compares all three.
 */
package com.alvenia.ielts.bean.chivobox

data class Details(
    val connti: Int,
    val gop_adjust: Int,
    val word: Int
)
