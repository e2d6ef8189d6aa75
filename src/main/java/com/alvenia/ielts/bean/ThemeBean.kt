package com.alvenia.ielts.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Only id is required; theme and name may be null.
 */
data class ThemeBean(
    val theme: String? = null,
    val id: Int,
    val name: String? = "",
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThemeBean> = object : Parcelable.Creator<ThemeBean> {
            // Order must match writeToParcel: theme, id, name. A null written string reads back as
            // null, so a null name stays null and does not take the "" default.
            override fun createFromParcel(parcel: Parcel): ThemeBean {
                return ThemeBean(
                    theme = parcel.readString(),
                    id = parcel.readInt(),
                    name = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<ThemeBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(theme)
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of [.writeToParcel],
     * the return value of this method must include the
     * [.CONTENTS_FILE_DESCRIPTOR] bit.
     *
     * @return a bitmask indicating the set of special object types marshaled
     * by this Parcelable object instance.
     */
    override fun describeContents(): Int {
        return 0
    }
}
