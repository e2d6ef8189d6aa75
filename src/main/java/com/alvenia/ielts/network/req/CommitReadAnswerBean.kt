package com.alvenia.ielts.network.req

import com.alvenia.ielts.bean.AnswerBean

/**
 * 提交阅读/听力作答：每题答案与本次作答记录
 */
data class CommitReadAnswerBean(
    val answers: List<AnswerBean>,
    val record: Record
)
