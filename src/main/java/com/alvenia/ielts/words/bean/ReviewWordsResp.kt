/*
 * Every property is var, so key, list and serverKey stay reassignable.
 */
package com.alvenia.ielts.words.bean

data class ReviewWordsResp(
    var key: String,
    var list: ArrayList<BWordBean> ,
    var serverKey:String
)
