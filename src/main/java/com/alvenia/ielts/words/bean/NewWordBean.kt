package com.alvenia.ielts.words.bean

/**
 *@描述：生词
 */
data class NewWordBean(
    val sjDate: String,
    //单词
    val wordHand: String,
    //详情条目id
    val wordId: Int,
    //词性
    val trans: String,
    //原型音频文件
    val usAudio: String,
    val id: Int
)
