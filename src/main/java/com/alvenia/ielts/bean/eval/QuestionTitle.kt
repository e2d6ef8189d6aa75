/*
 * Parcelable question holding content, rightAnswer, stemId and its QuestionOption list, so each
 * option must also be Parcelable.
 */
package com.alvenia.ielts.bean.eval

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import java.util.ArrayList

@Parcelize
data class QuestionTitle(
    val content: String,
    val id: Int,
    val questionOptions: ArrayList<QuestionOption>,
    val rightAnswer: String,
    val stemId: Int
) : Parcelable
