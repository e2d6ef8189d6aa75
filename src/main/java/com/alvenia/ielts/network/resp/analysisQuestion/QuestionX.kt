/*
 * Hand-written Parcelable for one question with its options and the user's answers. writeToParcel
 * and createFromParcel must keep the same field order: question string, option list, answer list.
 */
package com.alvenia.ielts.network.resp.analysisQuestion

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * 解析中的一道题：题干、选项、用户答案
 */
data class QuestionX(
    val question: String = "",
    val questionOption: MutableList<QuestionOptionX> = ArrayList(),
    val userAnswer: MutableList<UserAnswer> = ArrayList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(question)
        parcel.writeTypedList(questionOption)
        parcel.writeTypedList(userAnswer)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<QuestionX> {
        /**
         * Reads back in write order; the !! assertions hold for parcels from writeToParcel, which
         * writes a non-null string and two non-null lists.
         */
        override fun createFromParcel(parcel: Parcel): QuestionX = QuestionX(
            parcel.readString()!!,
            parcel.createTypedArrayList(parcelableCreator<QuestionOptionX>())!!,
            parcel.createTypedArrayList(UserAnswer)!!
        )

        override fun newArray(size: Int): Array<QuestionX?> = arrayOfNulls(size)
    }
}
