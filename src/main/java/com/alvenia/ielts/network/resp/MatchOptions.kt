/*
 * Makes a match option parcelable, while Gson fills loption from the JSON key tag. Android
 * parcelling writes and reads its four fields in one fixed order.
 */
package com.alvenia.ielts.network.resp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MatchOptions(
    val content: String,
    val id: Int,
    val questionId: Int,
    @SerializedName("tag")
    var loption: String=""
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeInt(id)
        parcel.writeInt(questionId)
        parcel.writeString(loption)
    }

    override fun describeContents(): Int {
        return 0

    }

    companion object CREATOR : Parcelable.Creator<MatchOptions> {
        /**
         * Reads back content, id, questionId and loption in the order writeToParcel wrote them,
         * and throws if either string comes back null.
         */
        override fun createFromParcel(parcel: Parcel): MatchOptions {
            return MatchOptions(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MatchOptions?> {
            return arrayOfNulls(size)
        }
    }
}
