/*
 * Mutable list query: a type filter plus page number and size, starting at page 1.
 */
package com.alvenia.ielts.network.req

/**
 * 精听原文列表的查询条件
 */
class OriginalListReq {
    var type: String = ""
    var pageNum: Int = 1
    var pageSize: Int = 69
}
