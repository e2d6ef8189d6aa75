/*
 * Immutable data class holding five required string fields, compared by value.
 */
package com.alvenia.ielts.bean.chivobox

data class App(
    val alg: String,
    val applicationId: String,
    val sig: String,
    val timestamp: String,
    val userId: String
)
