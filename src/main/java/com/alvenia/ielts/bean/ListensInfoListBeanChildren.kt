/*
 * Holds one listening entry's title, sentence counts and flags; every field after
 * userPracticeSentenceTotal has a default, so callers may omit them.
 */
package com.alvenia.ielts.bean

/**
 * The generated equals and hashCode include the var fields, so changing isCollect or yiXi alters
 * the instance's hash.
 */
data class ListensInfoListBeanChildren(val id: Int, val title: String, val sentenceTotal: Int,
                                       val userPracticeSentenceTotal: Int, var isCollect: Int? = 0, var yiXi: Int? = 0,
                                       var belong: Int = 0, var test: String = "", var part: String = "",
                                       var fileUrl: String = ""/*听力文件位置*/)
