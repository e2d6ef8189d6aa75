/*
 * Immutable holder for a card's avatar list, texts, links, type and playVolume.
 */
package com.alvenia.ielts.network.resp

data class ToeflOneVOne(
    val avatar: ArrayList<String>,
    val buttonCopywriting: String,
    val imageUrl: String,
    val title: String,
    val type: String,
    val url: String,
    val playVolume: Int
)
