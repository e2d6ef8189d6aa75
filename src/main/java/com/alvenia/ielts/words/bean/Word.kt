/*
 * Pairs a word id with a mutable error count; data-class equality compares both.
 */
package com.alvenia.ielts.words.bean

data class Word(var errorNum: Int, val wordId: Int)
