/*
 * Stores a user's answer text and an integer correctness flag, written to a Parcel as a string
 * then an int and rebuilt by CREATOR in that same order.
 */
package com.alvenia.ielts.network.resp.analysisQuestion

import android.os.Parcel
import android.os.Parcelable

/**
 * 用户答案
 */
data class UserAnswer(
    var answer: String,
    var isCorrect: Int,
): Parcelable {
    companion object CREATOR : Parcelable.Creator<UserAnswer> {
        override fun createFromParcel(parcel: Parcel): UserAnswer {
            // Argument order matches writeToParcel, and a null answer string read back would throw
            // here.
            return UserAnswer(parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<UserAnswer?> {
            return arrayOfNulls(size)
        }
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            parcel.writeString(answer)
            parcel.writeInt(isCorrect)
        }
    }

    override fun describeContents(): Int = 0
}
