/*
 * Holds one reading question with its text, ids and right answer, and can be passed through a
 * Parcel.
 */
package com.alvenia.ielts.bean.eval

import android.os.Parcel
import android.os.Parcelable

data class ReadQuestion(
    val content: String,
    val id: Int,
    val originalId: Int,
    val rightAnswer: String
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order (content, id, originalId, rightAnswer) must match the read order in
     * createFromParcel, or fields will be read into the wrong slots.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(content)
            writeInt(id)
            writeInt(originalId)
            writeString(rightAnswer)
        }
    }

    companion object CREATOR : Parcelable.Creator<ReadQuestion> {
        override fun createFromParcel(parcel: Parcel): ReadQuestion {
            // Throws if either string was written as null.
            return ReadQuestion(parcel.readString()!!, parcel.readInt(), parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ReadQuestion?> {
            return arrayOfNulls(size)
        }
    }

}
