/*
 * Paged request holding bookId and type, starting at page 1 with 20 per page.
 */
package com.alvenia.ielts.words.bean

class WListReq {
    var bookId: String = ""
    var type: Int = 0
    var pageNum: Int = 1
    var pageSize: Int = 20
}
