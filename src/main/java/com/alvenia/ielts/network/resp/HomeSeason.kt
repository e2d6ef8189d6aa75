/*
 * Holds a title and an update time, both non-null strings.
 */
package com.alvenia.ielts.network.resp

data class HomeSeason(
    val title: String,
    val updateTime: String
)
