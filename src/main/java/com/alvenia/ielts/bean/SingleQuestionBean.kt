/*
 * Holds question text, a mutable selection flag, a fixed isTrue flag and an id.
 */
package com.alvenia.ielts.bean

data class SingleQuestionBean(
    var question: String, var isSelect: Boolean=false, val isTrue: Boolean,var questionsId:String =""
)
