/*
 * Request body of three fields, each with a default, so it can be built with no arguments.
 */
package com.alvenia.ielts.network.req

data class WXPathBody(var equipmentNo: String="", var source: String = "", var cardId: Long  = 0L)
