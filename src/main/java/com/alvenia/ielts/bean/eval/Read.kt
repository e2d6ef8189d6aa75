/*
 * Parcelable record pairing titled content and question text with its ReadQuestion list, whose
 * items must also be Parcelable.
 */
package com.alvenia.ielts.bean.eval

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import java.util.ArrayList

@Parcelize
data class Read(
    val content: String,
    val id: Int,
    val questionContent: String,
    val questionDescription: String,
    val readQuestions: ArrayList<ReadQuestion>,
    val title: String
) : Parcelable
