/*
 * Immutable data class holding one string and three required integer fields.
 */
package com.alvenia.ielts.bean.chivobox

data class Audio(
    val audioType: String,
    val channel: Int,
    val sampleBytes: Int,
    val sampleRate: Int
)
