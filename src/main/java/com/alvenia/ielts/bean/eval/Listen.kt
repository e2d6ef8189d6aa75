/*
 * Holds one listening exercise and carries it across an Android Parcel by writing and reading its
 * fields by hand. The Parcel constructor must read the fields in the same order writeToParcel
 * writes them. The questionTitles list travels as a count followed by each element's own parcel
 * data, so that it can be rebuilt.
 */
package com.alvenia.ielts.bean.eval

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class Listen(
    val audioUrl: String,
    val blankDescription: String,
    val description: String,
    val id: Int,
    val listeningDuration: Long,
    val matchTitle: String,
    val optionDescription: String,
    val questionTitles: ArrayList<QuestionTitle>,
    val questionTypeId: Int
) : Parcelable {

    class Creator : Parcelable.Creator<Listen> {
        override fun createFromParcel(parcel: Parcel) = Listen(parcel)

        override fun newArray(size: Int): Array<Listen?> = arrayOfNulls(size)
    }

    /**
     * A reorder on either side shifts every later value, e.g. listeningDuration would be read from
     * string data.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        // 列表以大小加逐个元素的形式写入
        parcel.readInt().let { size ->
            ArrayList<QuestionTitle>(size).apply {
                // Each element is read back with QuestionTitle's creator, matching its own
                // writeToParcel below; a count of 0 gives an empty list.
                repeat(size) { add(parcelableCreator<QuestionTitle>().createFromParcel(parcel)) }
            }
        },
        parcel.readInt()
    )

    // 确保定义了 CREATOR
    companion object CREATOR : Parcelable.Creator<Listen> by Creator()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(audioUrl)
        dest.writeString(blankDescription)
        dest.writeString(description)
        dest.writeInt(id)
        dest.writeLong(listeningDuration)
        dest.writeString(matchTitle)
        dest.writeString(optionDescription)
        dest.writeInt(questionTitles.size) // 先写回列表大小
        // 逐个写回 QuestionTitle
        questionTitles.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(questionTypeId)
    }
}
