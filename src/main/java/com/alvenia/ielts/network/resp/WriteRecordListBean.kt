/*
 * Holds a Gson-parsed page of WriteRecordList entries with counts.
 */
package com.alvenia.ielts.network.resp

import com.google.gson.annotations.SerializedName

data class WriteRecordListBean(
    val avatars: List<String>,
    val card: String,
    val list: ArrayList<WriteRecordList>,
    @SerializedName("peopel")
    val peopels: Int,
    val totalNumber: Int
)
