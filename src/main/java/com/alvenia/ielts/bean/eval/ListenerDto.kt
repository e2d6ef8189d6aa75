/*
 * Groups a QuestionBean, a Listen, an Int type and anserDef, which is 0 unless given.
 */
package com.alvenia.ielts.bean.eval

import com.alvenia.ielts.bean.QuestionBean

data class ListenerDto(var mQuestionBean: QuestionBean,var aListener: Listen,var type:Int,var anserDef:Int=0)
