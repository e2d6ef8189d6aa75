/*
 * Carries question, answer and type ids plus paging, defaulting to page 1 of size 10.
 */
package com.alvenia.ielts.bean

data class GetAllAiScoringByTypeReq(
    val questionId: Long,
    val answerId: Long,
    val type: Int,
    var pageNum: Int = 1,
    var pageSize: Int = 10

)
