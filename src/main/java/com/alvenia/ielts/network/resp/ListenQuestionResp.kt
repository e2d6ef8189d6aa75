/*
 * Carries a listening result: duration, score, total, accuracy text, nested items, optional file
 * URL and medal.
 */
package com.alvenia.ielts.network.resp

data class ListenQuestionResp(
    val duration: Int,
    val correctNumber: Int,
    val total: Int,
    val createTime: String ,
    val accuracyRate: String ,
    val fileUrl: String? = "",
    val listenVo: MutableList<ListenQuestionItemBean>,
    val medal: String? = null
)
