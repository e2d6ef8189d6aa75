package com.alvenia.ielts.bean.eval

import com.alvenia.ielts.bean.QuestionBean

/**
 * 语法 词汇 检测
 */

data class GrammarVocabularieDto(
    var mQuestionBean: QuestionBean,
    var aGrammarVocabulary: GrammarVocabulary,
    var type: Int,
    var default: Int = 0
)
