package com.alvenia.ielts.network.resp

import com.alvenia.ielts.bean.DanmuBean

/**
 * 首页资料专区：标题、五张图与说明、弹幕
 */
data class DesignDataDOBean(
    val title: String?,
    val imgOne: String?,
    val imgTwo: String?,
    val imgThree: String?,
    val imgFour: String?,
    val imgFive: String?,
    val textOne: String?,
    val textTwo: String?,
    val textThree: String?,
    val textFour: String?,
    val textFive: String?,
    val chats: List<DanmuBean>?
)
