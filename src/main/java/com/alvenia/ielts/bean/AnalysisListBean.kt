/*
 * Carries a list of analysis questions and three text fields between Android components through a
 * Parcel. The parcel constructor must read in the order writeToParcel writes: list size, each
 * question, then typeStr, content and description.
 */
package com.alvenia.ielts.bean

import android.os.Parcel
import android.os.Parcelable
import com.alvenia.ielts.network.resp.analysisQuestion.QuestionX

data class AnalysisListBean(val questions: MutableList<QuestionX> = mutableListOf() , val typeStr:String = "" , val content : String = "" , val description:String = "") : Parcelable{
    /**
     * Reads the count, then that many QuestionX entries through its CREATOR; a count of zero or
     * less gives an empty list.
     */
    constructor(parcel: Parcel) : this(
        mutableListOf<QuestionX>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(QuestionX.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
        )

    override fun describeContents(): Int {
        return  0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(questions.size)
        for (question in questions) {
            question.writeToParcel(dest,flags) // 先写入列表大小，然后写入列表中的每个元素
        }
        dest.writeString(typeStr)
        dest.writeString(content)
        dest.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<AnalysisListBean> {
        override fun createFromParcel(parcel: Parcel): AnalysisListBean {
            return AnalysisListBean(parcel)
        }

        override fun newArray(size: Int): Array<AnalysisListBean?> {
            return arrayOfNulls(size)
        }
    }
}
