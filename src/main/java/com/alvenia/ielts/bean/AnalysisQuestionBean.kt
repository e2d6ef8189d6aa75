/*
 * Pairs question text with a mutable adapter color that starts at DEFAULT.
 */
package com.alvenia.ielts.bean

import com.alvenia.ielts.widget.AnalysisQuestionAdapter

data class AnalysisQuestionBean(var question : String,var itemColor : AnalysisQuestionAdapter.ItemColor = AnalysisQuestionAdapter.ItemColor.DEFAULT)
