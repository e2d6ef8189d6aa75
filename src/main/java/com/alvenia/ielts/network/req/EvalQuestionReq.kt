package com.alvenia.ielts.network.req

import com.alvenia.ielts.bean.eval.EvalAnserBean

/**
 * 提交能力测评答案
 */
data class EvalQuestionReq(
    val answers: List<EvalAnserBean>
)
