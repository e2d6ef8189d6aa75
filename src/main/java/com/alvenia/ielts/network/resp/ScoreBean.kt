/*
 * Pairs a score entry's id and name with a mutable sel value that defaults to 0.
 */
package com.alvenia.ielts.network.resp

data class ScoreBean(
    val id: Int,
    val name: String,
    var sel: Int = 0
)
