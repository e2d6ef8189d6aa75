/*
 * Holds one response record nesting Params, ResultX, Sdk and Time; only id is mutable, defaults to
 * 0, and counts toward equality.
 */
package com.alvenia.ielts.bean.chivobox

data class ChiVoBean(
    val applicationId: String,
    val ccode: Ccode,
    val dtLastResponse: String,
    val eof: Int,
    val params: Params,
    val recordId: String,
    val result: ResultX,
    val sdk: Sdk,
    val time: Time,
    val tokenId: String,
    val uuid: String,
    var id:Int =0

)
