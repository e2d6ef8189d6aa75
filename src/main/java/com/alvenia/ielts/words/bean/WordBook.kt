/*
 * Carries book data across Android Parcel boundaries; writeToParcel and createFromParcel must keep
 * the same field order.
 */
package com.alvenia.ielts.words.bean

import android.os.Parcel
import android.os.Parcelable

data class WordBook(
    val bookId: String,
    val bookTitle: String,
    val wordSize: Int,
    val cover: String,
    var studying: Int
) : Parcelable {
    /**
     * Writes three strings and two ints; any new field needs the matching position in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bookId)
        parcel.writeString(bookTitle)
        parcel.writeInt(wordSize)
        parcel.writeString(cover)
        parcel.writeInt(studying)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WordBook> {
        /**
         * Reads fields in write order; a null string read throws NullPointerException from the !!
         * assertion.
         */
        override fun createFromParcel(parcel: Parcel): WordBook {
            return WordBook(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()

            )
        }

        override fun newArray(size: Int): Array<WordBook?> {
            return arrayOfNulls(size)
        }
    }
}
