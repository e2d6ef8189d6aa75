/*
 * One assessment entry's text fields plus a mutable collapse value, default 0.
 */
package com.alvenia.ielts.ui.page

data class AssessmentItem(
    val index: String,
    val title: String,
    val score: String,
    val content: String,
    var collapse: Int = 0,

    )
