package com.alvenia.ielts.bean

import android.os.Parcel
import android.os.Parcelable

data class TabItemBean(
    val tabName: String,
    val tabIndex: Int,
    val practiceFlag: Boolean? = false,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TabItemBean> = object : Parcelable.Creator<TabItemBean> {
            override fun createFromParcel(parcel: Parcel): TabItemBean {
                // Reads must follow writeToParcel's order. After tabIndex comes a presence marker:
                // 0 means null and nothing more is read; otherwise a second int holds the flag, so
                // true arrives as 1,1 and false as 1,0.
                return TabItemBean(
                    tabName = parcel.readString()!!,
                    tabIndex = parcel.readInt(),
                    practiceFlag = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<TabItemBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // tabName is non-null, so the !! on its read holds for parcels written here.
        parcel.writeString(tabName)
        parcel.writeInt(tabIndex)
        // A null flag is written as a single 0; otherwise a 1 marker followed by the value
        if (practiceFlag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (practiceFlag) 1 else 0)
        }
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
