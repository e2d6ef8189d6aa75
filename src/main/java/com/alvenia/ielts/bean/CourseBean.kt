/*
 * A named course group with an id, sort order and courses.
 */
package com.alvenia.ielts.bean

 data class CourseBean(
        val courseList: List<Course>,
        val id: Int,
        val name: String,
        val sort: Int
)
