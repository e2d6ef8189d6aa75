/*
 * Immutable record of fourteen Int properties and one String, text; none may be null.
 */
package com.alvenia.ielts.bean.chivobox

/**
 * Generated copy, equality and componentN functions follow this declared property order.
 */
data class Word(
    val accent: Int,
    val beginindex: Int,
    val conn_ref: Int,
    val conn_type: Int,
    val dur: Int,
    val end: Int,
    val endindex: Int,
    val is_err: Int,
    val score: Int,
    val start: Int,
    val stressref: Int,
    val stressscore: Int,
    val text: String,
    val toneref: Int,
    val tonescore: Int
)
