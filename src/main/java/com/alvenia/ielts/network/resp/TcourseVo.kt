/*
 * Data class of nine properties; copy() keeps the same avatar ArrayList reference, which remains
 * mutable.
 */
package com.alvenia.ielts.network.resp

data class TcourseVo(
    val avatar: ArrayList<String>,
    val cover: String,
    val describe: String,
    val id: Int,
    val studentsNum: Int,
    val title: String,
    val videoUrl: String,
    val tip: String,
    val type: Int,
)
