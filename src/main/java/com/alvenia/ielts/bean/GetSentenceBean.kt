package com.alvenia.ielts.bean

data class GetSentenceBean(
    val title: String,
    val list: ArrayList<GetSentenceListBean>? = ArrayList(),

    ) {
    //默认true 隐藏  //false 显示
    var hidetranslate = true
    /**
     * Body properties are outside equals, hashCode and copy; values assigned to sublist are never
     * read.
     */
    var lastIndex = false
    // at most the first two entries of list
    var sublist: ArrayList<GetSentenceListBean>? = ArrayList<GetSentenceListBean>()
        get() = if (list.isNullOrEmpty() || list.size <= 2) list else ArrayList(list.subList(0,2))
}
