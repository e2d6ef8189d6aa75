/*
 * Pairs an id, a name and a sort value with nested lists of Two and TcourseVo items.
 */
package com.alvenia.ielts.network.resp

data class TcourseDo(
    val id: Int,
    val name: String,
    val sort: Int,
    val twoList: List<Two>,
    val courseList: List<TcourseVo>
)
