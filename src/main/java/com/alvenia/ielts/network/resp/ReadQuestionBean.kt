/*
 * Groups a reading question set with its questions, match options and passage text; only smallType
 * is mutable, and it defaults to 0.
 */
package com.alvenia.ielts.network.resp

data class ReadQuestionBean(
    val articleId: Int,
    val description: String,
    val id: Int,
    val questions: ArrayList<Question>,
    val ranges: String,
    val title: String,
    val typeId: Int,
    val typeStr: String,

    //文章原文
    val content: String,
    val matchOptions: ArrayList<MatchOptions>,

    var smallType: Int = 0
)
