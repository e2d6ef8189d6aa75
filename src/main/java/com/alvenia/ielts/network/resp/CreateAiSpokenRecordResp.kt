/*
 * Carries a spoken practice record and lets it pass through an Android Parcel. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, because a Parcel stores
 * values without names, so any change on one side must be mirrored on the other.
 */
package com.alvenia.ielts.network.resp

import android.os.Parcel
import android.os.Parcelable

data class CreateAiSpokenRecordResp(
    val createTime: String,
    val id: String,
    val isSub: Int,
    val module: String,
    val practiceTopic: String,
    val spokenId: String,
    val totalScore: Double? = 0.0,
    val type: Int,
    val userId: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        // a leading int flag marks whether a score follows
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readInt(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createTime)
        parcel.writeString(id)
        parcel.writeInt(isSub)
        parcel.writeString(module)
        parcel.writeString(practiceTopic)
        parcel.writeString(spokenId)
        // A null score is written as flag 0 with no double; otherwise flag 1 then the value, so
        // 7.5 is written as 1 followed by 7.5.
        if (totalScore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(totalScore)
        }
        parcel.writeInt(type)
        parcel.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The name CREATOR lets Android find it when rebuilding instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CreateAiSpokenRecordResp> {
        override fun createFromParcel(parcel: Parcel): CreateAiSpokenRecordResp {
            return CreateAiSpokenRecordResp(parcel)
        }

        override fun newArray(size: Int): Array<CreateAiSpokenRecordResp?> {
            return arrayOfNulls(size)
        }
    }
}
