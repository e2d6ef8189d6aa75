/*
 * Holds one transcript line with its start and end times, Chinese and English text, scores and
 * display flags, filled by Gson under the JSON names shown.
 */
package com.alvenia.ielts.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so Kotlin also emits a no-argument constructor; enIsShow starts
 * true and cnIsShow false.
 */
@Parcelize
data class IntensiveListenBeanItem (
    @SerializedName("chinese")
    var cntext:String="",
    @SerializedName("endTime")
    var end:Long=0,
    @SerializedName("english")
    var entext:String="",
    var id:Int=0,
    var serialNumber:String?="",
    var sortNum:Int=0,
    @SerializedName("startTime")
    var start:Long=0,
    var fluency : Int=0,
    var accuracy :Int =0,
    var complete  : Int=0,
    var score    : Int=0,
    var audio : String?="",
    var cnIsShow:Boolean=false,
    var enIsShow:Boolean=true,
    var color:String?="",
    var seqId:String?="",
    var type : Int =1,
    ):Parcelable
