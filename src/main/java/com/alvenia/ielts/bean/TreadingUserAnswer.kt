/*
 * Carries one answer across a Parcel: writeToParcel writes the six fields in declaration order,
 * and CREATOR reads them back in that same order.
 */
package com.alvenia.ielts.bean

import android.os.Parcel
import android.os.Parcelable

data class TreadingUserAnswer(
    var answer: String = "",
    var createTime: String = "",
    var id: Int = 0,
    var isCorrect: Boolean = false,
    var questionId: Int = 0,
    var userId: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(answer)
        parcel.writeString(createTime)
        parcel.writeInt(id)
        // A Parcel here stores the Boolean as an Int, 1 for true and 0 for false.
        parcel.writeInt(if (isCorrect) 1 else 0)
        parcel.writeInt(questionId)
        parcel.writeInt(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TreadingUserAnswer> {
            override fun createFromParcel(parcel: Parcel): TreadingUserAnswer {
                // The arguments follow constructor order, so the reads must stay aligned with the
                // writes. Any non-zero Int is read as true.
                return TreadingUserAnswer(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<TreadingUserAnswer?> {
                return arrayOfNulls(size)
            }
        }
    }
}
