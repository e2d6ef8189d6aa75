/*
 * Holds the same answer-and-correctness pair as UserAnswer, but with a Boolean flag that the
 * Parcel stores as an int.
 */
package com.alvenia.ielts.network.resp.analysisQuestion

import android.os.Parcel
import android.os.Parcelable

data class UserAnswerX(
    val answer: String,
    val isCorrect: Boolean
): Parcelable {
    companion object CREATOR : Parcelable.Creator<UserAnswerX> {
        override fun createFromParcel(parcel: Parcel): UserAnswerX {
            // Any nonzero int reads as true, which matches the 1 or 0 written by writeToParcel.
            return UserAnswerX(parcel.readString()!!, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<UserAnswerX?> {
            return arrayOfNulls(size)
        }
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            parcel.writeString(answer)
            parcel.writeInt(if (isCorrect) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0
}
