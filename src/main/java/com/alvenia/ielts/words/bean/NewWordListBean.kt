/*
 * Groups NewWordBean entries under one sj string, in a mutable list.
 */
package com.alvenia.ielts.words.bean

data class NewWordListBean(
    val sj:String,
    val twordNewVos:ArrayList<NewWordBean>
)
