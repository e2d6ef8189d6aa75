/*
 * Pairs a required vocabulary bean with an optional, nullable second one.
 */
package com.alvenia.ielts.bean

data class GetVocabularyDto(
    val mGetVocabularyBean1: GetVocabularyBean,
    val mGetVocabularyBean2: GetVocabularyBean?
)
