/*
 * Converts a record holding scores, timing, a title, a medal string and three optional nested
 * lists to and from an Android Parcel. writeToParcel writes the scalar fields, then the three list
 * blocks, then userId, and CREATOR.createFromParcel reads that exact sequence back. A Parcel has
 * no field names, so any field that is added, removed or reordered must change both methods in the
 * same way. Each list element is written and read by its own type's writeToParcel and CREATOR.
 */
package com.alvenia.ielts.bean

import android.os.Parcel
import android.os.Parcelable

import com.alvenia.ielts.network.resp.analysisQuestion.TreadingQuestion

/**
 * The three list properties are mutable and default to null, and the data-class equals, hashCode
 * and copy include them.
 */
data class TreadingRecord(
    val accuracyRate: Double,
    val articleId: Int,
    val correctNumber: Int,
    val createTime: String,
    val duration: Long,
    val id: Int,
    val tag: Int,
    val title: String,
    val total: Int,
    var medal: String,
    var treadingUserAnswers: ArrayList<TreadingUserAnswer>? = null,
    var treadingQuestions: List<TreadingQuestion>? = null,
    var analysisBean: List<AnalysisListBean>? = null,
    val userId: Int
) : Parcelable {

    // Each list is written as a presence flag (0 = null), then its size, then its items
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(accuracyRate)
        parcel.writeInt(articleId)
        parcel.writeInt(correctNumber)
        parcel.writeString(createTime)
        parcel.writeLong(duration)
        parcel.writeInt(id)
        parcel.writeInt(tag)
        parcel.writeString(title)
        parcel.writeInt(total)
        // medal, createTime and title are non-null Strings, so the matching reads can safely
        // assert non-null with !!.
        parcel.writeString(medal)
        val treadingUserAnswers = this.treadingUserAnswers
        if (treadingUserAnswers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(treadingUserAnswers.size)
            for (answer in treadingUserAnswers) {
                // Each answer appends its fields with no separator, so the reader depends on
                // TreadingUserAnswer.CREATOR consuming exactly what this call wrote.
                answer.writeToParcel(parcel, flags)
            }
        }
        val treadingQuestions = this.treadingQuestions
        if (treadingQuestions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(treadingQuestions.size)
            for (question in treadingQuestions) {
                question.writeToParcel(parcel, flags)
            }
        }
        val analysisBean = this.analysisBean
        if (analysisBean == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(analysisBean.size)
            for (bean in analysisBean) {
                bean.writeToParcel(parcel, flags)
            }
        }
        // userId is read only after all three list blocks, so a list whose size does not match its
        // items shifts this value.
        parcel.writeInt(userId)
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags are reported.
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TreadingRecord> {
            override fun createFromParcel(parcel: Parcel): TreadingRecord {
                val accuracyRate = parcel.readDouble()//1
                val articleId = parcel.readInt()//2
                val correctNumber = parcel.readInt()//3
                val createTime = parcel.readString()!!//4
                val duration = parcel.readLong()//5
                val id = parcel.readInt()//6
                val tag = parcel.readInt()//7
                val title = parcel.readString()!!//8
                val total = parcel.readInt()//9
                val medal = parcel.readString()!!//10
                // A flag of 0 reads nothing more and yields null, which keeps null distinct from
                // an empty list. For example, two answers read as 1, then 2, then two answer
                // records.
                val treadingUserAnswers = if (parcel.readInt() == 0) null else ArrayList<TreadingUserAnswer>().apply {
                    repeat(parcel.readInt()) {
                        add(TreadingUserAnswer.CREATOR.createFromParcel(parcel))
                    }
                }

                // The result is rebuilt as an ArrayList even though the property is declared as
                // List.
                val treadingQuestions = if (parcel.readInt() == 0) null else ArrayList<TreadingQuestion>().apply {
                    repeat(parcel.readInt()) {
                        add(TreadingQuestion.CREATOR.createFromParcel(parcel))
                    }
                }
                val analysisBean = if (parcel.readInt() == 0) null else ArrayList<AnalysisListBean>().apply {
                    repeat(parcel.readInt()) {
                        add(AnalysisListBean.CREATOR.createFromParcel(parcel))
                    }
                }
                val userId = parcel.readInt()
                return TreadingRecord(
                    accuracyRate,
                    articleId,
                    correctNumber,
                    createTime,
                    duration,
                    id,
                    tag,
                    title,
                    total,
                    medal,
                    treadingUserAnswers,
                    treadingQuestions,
                    analysisBean,
                    userId
                )
            }

            override fun newArray(size: Int): Array<TreadingRecord?> {
                // newArray returns an array whose slots are all null, as Parcelable.Creator
                // expects.
                return arrayOfNulls(size)
            }
        }
    }
}
