/*
 * Carries a serverKey, a bookId and a mutable ArrayList of Long ids.
 */
package com.alvenia.ielts.words.bean

data class ReviewSaveReq(val serverKey: String,val bookId: String,val ids: ArrayList<Long>)
