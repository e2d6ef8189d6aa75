/*
 * Parcelable option record, linked to its question by questionId and to a stem by stemId.
 */
package com.alvenia.ielts.bean.eval

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuestionOption(
    val description: String,
    val id: Int,
    val questionId: Int,
    val stemId: Int,
    val tag: String
) : Parcelable
