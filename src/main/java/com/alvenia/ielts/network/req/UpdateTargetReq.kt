/*
 * Carries four optional target fields as a Parcelable, so the object can be passed between Android
 * components; writing and reading must follow one field order.
 */
package com.alvenia.ielts.network.req

import android.os.Parcel
import android.os.Parcelable

class UpdateTargetReq(
    val score: String? = null,
    val examinationTime: String? = null,
    val lastResult: String? = null,
    val learningWeakness: String? = null
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes the fields in constructor order, and createFromParcel reads them back in that same
     * order, so changing only one side would swap values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(score)
        writeString(examinationTime)
        writeString(lastResult)
        writeString(learningWeakness)
    }

    class Creator : Parcelable.Creator<UpdateTargetReq> {
        override fun createFromParcel(parcel: Parcel): UpdateTargetReq = UpdateTargetReq(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<UpdateTargetReq?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateTargetReq> = Creator()
    }
}
