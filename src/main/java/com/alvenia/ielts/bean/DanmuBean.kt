/*
 * A name and avatar pair, both nullable, made Parcelable so it can be passed in an Intent or
 * Bundle.
 */
package com.alvenia.ielts.bean

import android.os.Parcel
import android.os.Parcelable

data class DanmuBean(
    val name: String? = null,
    val avatar: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(avatar)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DanmuBean> {
        override fun createFromParcel(parcel: Parcel): DanmuBean {
            // Reads name then avatar, the same order writeToParcel writes them; changing either
            // order would swap the fields.
            return DanmuBean(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<DanmuBean?> {
            return arrayOfNulls(size)
        }
    }
}
