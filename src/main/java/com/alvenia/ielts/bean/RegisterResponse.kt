/*
 * Immutable data holder pairing an image string with two DanmuBean lists.
 */
package com.alvenia.ielts.bean

import java.util.ArrayList

data class RegisterResponse(
    val img: String,
    val chats1: ArrayList<DanmuBean>,//答后弹幕
    val chats2: ArrayList<DanmuBean>//答前弹幕
)
