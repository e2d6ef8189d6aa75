/*
 * Wraps one ArrayList of strings, and data-class equality compares its contents.
 */
package com.alvenia.ielts.words.bean

data class ShunXuDTO(val datas:ArrayList<String>)
