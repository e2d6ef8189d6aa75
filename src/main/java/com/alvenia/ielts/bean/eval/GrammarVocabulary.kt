/*
 * Parcelable grammar question whose option list is written inline between content and id: first a
 * count, then each GrammarOption's own fields.
 */
package com.alvenia.ielts.bean.eval

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class GrammarVocabulary(
    val content: String,
    val grammarOptions: ArrayList<GrammarOption>,
    val id: Int,
    val questionType: String,
    val rightAnswer: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<GrammarVocabulary> {

        override fun createFromParcel(parcel: Parcel): GrammarVocabulary {
            return GrammarVocabulary(
                parcel.readString()!!,
                ArrayList<GrammarOption>().apply {
                    // The range bound is read once, so with a count of 3 the loop reads three
                    // options, each consuming a string, an int and two strings.
                    for (i in 0 until parcel.readInt()) { add(GrammarOption.CREATOR.createFromParcel(parcel)) }
                },
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GrammarVocabulary?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        // The size must come first, because createFromParcel reads it before any option.
        parcel.writeInt(grammarOptions.size)
        grammarOptions.forEach{it.writeToParcel(parcel, flags)}
        parcel.writeInt(id)
        parcel.writeString(questionType)
        parcel.writeString(rightAnswer)
    }

    override fun describeContents(): Int = 0
}
