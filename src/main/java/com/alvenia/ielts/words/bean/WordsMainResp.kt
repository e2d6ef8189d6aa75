/*
 * Holds the figures for the word-learning home screen of one book, and lets Android pass them
 * between components as a Parcelable. writeToParcel writes every field in declaration order, and
 * each nullable field is preceded by an int flag. The Parcel constructor reads the values back in
 * exactly that order, and CREATOR calls that constructor. Adding or reordering a field means
 * changing both sides together.
 */
package com.alvenia.ielts.words.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 背单词首页数据
 * @param bookId String
 * @param bookTitle String
 * @param clockInDays Int?
 * @param cover String
 * @param learned Int   总学习
 * @param reviewSum Int? 单元的复习数量
 * @param toDayLearned Int  学习复习总数
 * @param toDayLearnedDuration Long? 学习时长
 * @param wordSize Int
 * @param wordSum Int  单元总数
 * @param key String  keywords
 * @param reviewNum Int   单元复习数量
 * @param reviewedSum Int   今日复习总数
 */

data class WordsMainResp (
    val bookId: String,
    val bookTitle: String,
    val clockInDays: Int?=0,
    val cover: String,
    val learned: Int,
    val reviewSum: Int?=0,
    val toDayLearned: Int,
    val toDayLearnedDuration: Long?=0,
    val wordSize: Int,
    val wordSum: Int,
    val key: String,
    val reviewNum: Int=0,
    val reviewedSum: Int = 0
) : Parcelable {
    /**
     * Reads must mirror writeToParcel exactly. String reads use !!, so a null string in the parcel
     * throws a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bookId)
        parcel.writeString(bookTitle)
        // A nullable field is written as a presence flag, then its value. clockInDays = 5 writes 1
        // then 5, while null writes only 0 and reads back as null, not as the default 0.
        if (clockInDays == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(clockInDays)
        }
        parcel.writeString(cover)
        parcel.writeInt(learned)
        if (reviewSum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reviewSum)
        }
        parcel.writeInt(toDayLearned)
        if (toDayLearnedDuration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(toDayLearnedDuration)
        }
        parcel.writeInt(wordSize)
        parcel.writeInt(wordSum)
        parcel.writeString(key)
        parcel.writeInt(reviewNum)
        parcel.writeInt(reviewedSum)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WordsMainResp> = object : Parcelable.Creator<WordsMainResp> {
            override fun createFromParcel(parcel: Parcel): WordsMainResp {
                return WordsMainResp(parcel)
            }

            // Returns an all-null array for the framework to fill.
            override fun newArray(size: Int): Array<WordsMainResp?> {
                return arrayOfNulls(size)
            }
        }
    }

}
