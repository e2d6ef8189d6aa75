package com.alvenia.ielts.bean.eval

import java.util.ArrayList

/**
 * 能力测评结果
 */
data class EvalTestBean(
    val id: Int,
    val typing: String,
    val typings: ArrayList<Typing>,
    val exceed: String,
    val ci: Int,
    val luo: Int,
    val xin: Int,
    val ju: Int,
    val fa: Int,
    val listenTotalNum: Int,
    val listenRightNum: Int,
    val readTotalNum: Int,
    val readRightNum: Int,
    val grammarAndVocabularyTotalNum: Int,
    val grammarAndVocabularyRightNum: Int,
    val totalRightNum: Int,
    val totalWrongNum: Int
)
