/*
 * Answer record with likes, score and audio that can be passed between Android components as a
 * Parcelable. writeToParcel flattens the fields in declaration order, and the CREATOR companion
 * rebuilds them in that same order.
 */
package com.alvenia.ielts.bean

import android.os.Parcel
import android.os.Parcelable

data class SpeakingAnswer(
    val avatar: String,
    val comment: String,
    val createTime: String,
    val id: Int,
    var likeNum: Int,
    val nickName: String,
    val score: Double,
    val userAudio: String,
    var isLike: Boolean,
    val duration: Long,
    val userId: Int,
    var playing: Int=0,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel, because Parcel values
     * are positional; a new field has to be added at the same position in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeString(comment)
        parcel.writeString(createTime)
        parcel.writeInt(id)
        parcel.writeInt(likeNum)
        parcel.writeString(nickName)
        parcel.writeDouble(score)
        parcel.writeString(userAudio)
        // The Boolean is stored as an Int, 1 for true and 0 for false; reading treats any non-zero
        // value as true.
        parcel.writeInt(if (isLike) 1 else 0)
        parcel.writeLong(duration)
        parcel.writeInt(userId)
        parcel.writeInt(playing)

    }

    companion object CREATOR : Parcelable.Creator<SpeakingAnswer> {
        override fun createFromParcel(parcel: Parcel): SpeakingAnswer {
            return SpeakingAnswer(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt()

            )
        }

        override fun newArray(size: Int): Array<SpeakingAnswer?> {
            return arrayOfNulls(size)
        }
    }
}
