/*
 * One course: cover, intro video, description, student count, avatars, and a tag defaulting empty.
 */
package com.alvenia.ielts.bean

data class Course(
        val avatar: List<String>,
        val cover: String,
        val describe: String,
        val id: Int,
        val studentsNum: Int,
        val title: String,
        val videoUrl: String,
        var tag: String = "",
)
