/*
 * Wraps a list of subtitle entries with two counts, total and myTotal.
 */
package com.alvenia.ielts.bean

import java.util.ArrayList

data class ListensInfoListBean(
    val total: Int,
    val myTotal:Int,
    val subtitleList: ArrayList<ListensInfoListBeanChildren>
)
