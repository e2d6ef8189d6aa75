package com.alvenia.ielts.bean.eval

/**
 * 能力测评中一道题的作答：答案、是否正确、题号、题型
 */
data class EvalAnserBean(
    val answer: String,
    val isCorrect: Boolean,
    val questionId: String,
    val type: Int
)
