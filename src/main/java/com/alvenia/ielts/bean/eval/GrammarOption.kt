/*
 * Parcelable answer option of a grammar question, written as description, id, questionType and
 * tag, in that order.
 */
package com.alvenia.ielts.bean.eval

import android.os.Parcel
import android.os.Parcelable

data class GrammarOption(
    val description: String,
    val id: Int,
    val questionType: String,
    val tag: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<GrammarOption> {

        /**
         * Reads the fields in exactly the order writeToParcel writes them; a change to one side
         * must be made to the other.
         */
        override fun createFromParcel(parcel: Parcel): GrammarOption {
            return GrammarOption(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GrammarOption?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeInt(id)
        parcel.writeString(questionType)
        parcel.writeString(tag)
    }

    override fun describeContents(): Int = 0
}
