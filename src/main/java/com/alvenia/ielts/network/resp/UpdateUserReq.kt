/*
 * Mutable request body whose nickName and avatar both start as empty strings.
 */
package com.alvenia.ielts.network.resp

class UpdateUserReq {
   var nickName:String = ""
    var avatar:String = ""
}
