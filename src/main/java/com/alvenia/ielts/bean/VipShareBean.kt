/*
 * Plain class rather than a data class, so it gets no generated equals or copy; logo is an Int and
 * the four strings default to empty.
 */
package com.alvenia.ielts.bean

class VipShareBean(
    val logo:Int,
    val nameZc:String="",
    val vipday:String="",
    val desc:String="",
    val rtxt:String=""
) {

}
