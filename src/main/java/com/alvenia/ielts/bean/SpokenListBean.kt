/*
 * Holds one spoken-practice list entry, filled from JSON by Gson (the imgUrl key maps to imageUrl)
 * and passed between Android components as a Parcelable.
 */
package com.alvenia.ielts.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only module, modleType and practiceId can be reassigned after construction.
 */
@Parcelize
data class SpokenListBean(
    val completedNumber: Int,
    val exerciseNum: Int,
    val id: Int,
    val isNewQuestion: Int,
    val quarter: String,
    val questionTitle: String? = "",
    val title: String,
    var module: String,
    var modleType: Int? = 1,
    var practiceId: Int? = 2,
    val total: Int,
    val updateTime: String? = "",
    val foreignTeacherExample: Int = 0,
    @SerializedName("imgUrl")
    val imageUrl: String? = "",
    val spokenIds: String? = "",
    val kymk: Boolean = true,
) : Parcelable
