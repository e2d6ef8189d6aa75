/*
 * Every field has a default, so it can be built without arguments; two stay nullable.
 */
package com.alvenia.ielts.words.bean

data class WListResp(
    var cover: String = "",
    val countNum: Int? = 0,
    val twordRecites: ArrayList<BWordBean>? = ArrayList()
)
