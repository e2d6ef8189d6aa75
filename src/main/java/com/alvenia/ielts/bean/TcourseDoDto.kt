/*
 * Pairs an id, name and sort key with a mutable course list.
 */
package com.alvenia.ielts.bean

import com.alvenia.ielts.network.resp.TcourseVo

data class TcourseDoDto(
    val id: Int,
    val name:String,
    val sort:Int,
){
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it.
     */
    var courseList = ArrayList<TcourseVo>()
}
