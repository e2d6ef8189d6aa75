/*
 * Holds one scored text span with its index bounds, start, end and dur values, and its Word list.
 */
package com.alvenia.ielts.bean.chivobox

data class Detail(
    val beginindex: Int,
    val dur: Int,
    val end: Int,
    val endindex: Int,
    val is_leak: Int,
    val score: Int,
    val start: Int,
    val text: String,
    val words: List<Word>
)
