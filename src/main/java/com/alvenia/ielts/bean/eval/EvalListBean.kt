package com.alvenia.ielts.bean.eval

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import java.util.ArrayList

/**
 * 能力测评题目：听力、阅读、词汇+语法
 */
@Parcelize
data class EvalListBean(
    val listen: ArrayList<Listen>,
    val read: ArrayList<Read>,
    val grammarAndVocabulary: ArrayList<GrammarVocabulary>
) : Parcelable
