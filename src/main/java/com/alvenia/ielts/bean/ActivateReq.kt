/*
 * Mutable request whose imei and oaid strings stay empty until the caller assigns them.
 */
package com.alvenia.ielts.bean

class ActivateReq {
    var imei = ""
    var oaid = ""
}
