package com.alvenia.ielts.bean.chivobox

/**
 * Here time is a String while len is an Int; all three are required.
 */
data class Ccode(
    val code: String,
    val len: Int,
    val time: String
)
