/*
 * Immutable data class of nine non-null properties; Kotlin generates equals, hashCode, copy and
 * toString from them.
 */
package com.alvenia.ielts.network.resp

data class SpikeTrainingCampVo(
    val avatar: ArrayList<String>,
    val buttonCopywriting: String,
    val copywritingToll: String,
    val countdownTimestamp: Long,
    val imageUrl: String,
    val playVolume: Int,
    val title: String,
    val type: String,
    val url: String
)
