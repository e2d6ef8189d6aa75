/*
 * Returns the review DAO from the AppDatabase.mAppDatabase instance on each call.
 */
package com.alvenia.ielts.words

import com.alvenia.ielts.room.AppDatabase

internal object ClockTodyViewModelMBReviewDaoImplClosure2 : () -> BReviewDao {
    override fun invoke(): BReviewDao = AppDatabase.mAppDatabase.mBReviewDao()
}
