/*
 * Holds a Gson-parsed page of WriteBean entries with counts and avatar strings.
 */
package com.alvenia.ielts.network.resp

import com.google.gson.annotations.SerializedName

data class WriteListBean(
    val avatars: List<String>,
    val card: String,
    val list: List<WriteBean>,
    @SerializedName("peopels")
    val peoples: Int,
    val totalNumber: Int
)
