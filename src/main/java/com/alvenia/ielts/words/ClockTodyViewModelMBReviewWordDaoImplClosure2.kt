/*
 * Returns the review-word DAO from the AppDatabase.mAppDatabase instance on each call.
 */
package com.alvenia.ielts.words

import com.alvenia.ielts.room.AppDatabase

internal object ClockTodyViewModelMBReviewWordDaoImplClosure2 : () -> BReviewWordDao {
    override fun invoke(): BReviewWordDao = AppDatabase.mAppDatabase.mBReviewWordDao()
}
