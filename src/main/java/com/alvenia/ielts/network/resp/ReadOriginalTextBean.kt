/*
 * Holds a reading passage record: its title, English text, and a category code with its text
 * label.
 */
package com.alvenia.ielts.network.resp

data class ReadOriginalTextBean(
    val broadCategory: Int,
    val broadCategoryStr: String,
    val enContent: String,
    val id: Int,
    val isDel: Int,
    val px: Int,
    val subclass: String,
    val title: String
)
