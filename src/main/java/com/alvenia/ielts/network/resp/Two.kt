/*
 * Immutable grouping that pairs an id, name and sort value with TcourseVo entries.
 */
package com.alvenia.ielts.network.resp

data class Two(
    val courseList: ArrayList<TcourseVo>,
    val id: Int,
    val name: String,
    val sort: Int
)
