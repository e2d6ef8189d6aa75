/*
 * Immutable holder of a user's target data; most values are strings, practice is a Long and
 * density a Density list.
 */
package com.alvenia.ielts.network.resp

data class UserTargetResp(
    val collectionNum: String,
    val days: String,
    val density: ArrayList<Density>,
    val practice: Long,
    val target: String,
    val examinationTime: String,
    val lastResult: String,
    val learningWeakness: String,
)
