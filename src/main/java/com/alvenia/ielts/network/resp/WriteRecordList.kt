/*
 * Holds one saved writing answer as a Parcelable, and @Parcelize generates its parcel code.
 */
package com.alvenia.ielts.network.resp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WriteRecordList(
    val answer: String,
    val answerTime: String,
    val createTime: String,
    val id: Long,
    val titleId: Long,
    val userId: Int,
    val wordCount: Int,
    val question: String,
    val aiScoring: Int = 0
) : Parcelable
