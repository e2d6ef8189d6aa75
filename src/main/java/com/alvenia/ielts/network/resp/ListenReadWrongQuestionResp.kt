/*
 * Pairs a mutable count, zero by default, with a list of children.
 */
package com.alvenia.ielts.network.resp

import com.alvenia.ielts.bean.ChildrenBean

data class ListenReadWrongQuestionResp(
    var sum:Int=0,
    val list: MutableList<ChildrenBean>
)
