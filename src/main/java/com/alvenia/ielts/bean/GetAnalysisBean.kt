/*
 * Wraps a single answer string in an immutable data holder.
 */
package com.alvenia.ielts.bean

data class GetAnalysisBean(
    val answer: String
)
