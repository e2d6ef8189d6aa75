/*
 * A list of IntensiveListenBeanItem that can travel through an Android Parcel, and CREATOR
 * rebuilds it in the order it was written.
 */
package com.alvenia.ielts.bean

import android.os.Parcel
import android.os.Parcelable

class IntensiveListenBean : ArrayList<IntensiveListenBeanItem>(),Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // This leading int must stay paired with the readInt in createFromParcel, or the list read
        // would start misaligned.
        parcel.writeInt(1)
        parcel.writeList(this)

    }

    class Creator : Parcelable.Creator<IntensiveListenBean> {
        override fun createFromParcel(parcel: Parcel): IntensiveListenBean {
            // Consumes the value written by writeToParcel
            parcel.readInt()
            val bean = IntensiveListenBean()
            // readList appends into the fresh empty bean, using the item class's loader to rebuild
            // each element.
            parcel.readList(bean, IntensiveListenBeanItem::class.java.classLoader)
            return bean
        }

        override fun newArray(size: Int): Array<IntensiveListenBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntensiveListenBean> = Creator()
    }

}
