/*
 * Immutable value holder for card details, where most fields, including times and some counts, are
 * kept as strings.
 */
package com.alvenia.ielts.network.resp

/**
 * The createtime field is typed Any, so callers must check or cast its type before use.
 */
data class BusinessCard(
    val beteenNum: String,
    val businesscard: String,
    val cardbindnum: Int,
    val cardlimit: Int,
    val createtime: Any,
    val currentprobability: Int,
    val dayNum: String,
    val endTime: String,
    val id: Int,
    val isdel: String,
    val mouthNum: String,
    val name: String,
    val nickname: String,
    val pictureaddress: String,
    val startTime: String,
    val wechatnumber: String,
    val wechatqrcode: String,
    val tag: String
)
