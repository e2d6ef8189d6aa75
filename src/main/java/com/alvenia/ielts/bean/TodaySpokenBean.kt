/*
 * Carries four int counters and flags, two string labels, a status int, a theme and a title, and
 * lets Android pass them through a Parcel: writeToParcel writes every field in declared order and
 * CREATOR reads them back in that same order.
 */
package com.alvenia.ielts.bean

import android.os.Parcel
import android.os.Parcelable

data class TodaySpokenBean(
    val exerciseNum: Int,
    val foreignTeacherExample: Int,
    val id: Int,
    val isNewQuestion: Int,
    val module: String,
    val quarter: String,
    val status: Int,
    val theme: String,
    val title: String,
) : Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TodaySpokenBean> =
            object : Parcelable.Creator<TodaySpokenBean> {
                // Reads arguments positionally in the order writeToParcel writes them; each !!
                // throws if a string comes back null.
                override fun createFromParcel(parcel: Parcel): TodaySpokenBean {
                    return TodaySpokenBean(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<TodaySpokenBean?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Reordering or retyping any write here without the matching read in createFromParcel shifts
     * every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(exerciseNum)
        parcel.writeInt(foreignTeacherExample)
        parcel.writeInt(id)
        parcel.writeInt(isNewQuestion)
        parcel.writeString(module)
        parcel.writeString(quarter)
        parcel.writeInt(status)
        parcel.writeString(theme)
        parcel.writeString(title)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }
}
