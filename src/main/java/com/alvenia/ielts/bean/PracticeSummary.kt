/*
 * An immutable record pairing an id and name with three Doubles.
 */
package com.alvenia.ielts.bean

data class PracticeSummary(
    val id: Int,
    val lts: Double,
    val name: String,
    val zql: Double,
    val zqs: Double
)
