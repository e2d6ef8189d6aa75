/*
 * Groups a QuestionBean, a Read, an Int type and default, which is 0 unless given.
 */
package com.alvenia.ielts.bean.eval

import com.alvenia.ielts.bean.QuestionBean

data class ReadDto(var mQuestionBean: QuestionBean,var aRead: Read,var type:Int,var default:Int=0)
