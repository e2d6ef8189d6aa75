/*
 * Pairs a bookId with a mutable ArrayList of Word entries.
 */
package com.alvenia.ielts.words.bean

data class BaoCunFuXiDaoBean(
    val bookId: String,
    val list: ArrayList<Word>
)
