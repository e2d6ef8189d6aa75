/*
 * Mutable user record whose fields all have defaults, so it can be built with no arguments.
 */
package com.alvenia.ielts.bean

data class UserInfoBean(
    var userId:String="",
    var nickName:String="",
    var avatar:String="",
    var isMember:Boolean=false,
    var days:Int=0,
    var expireTime:String=""
)
