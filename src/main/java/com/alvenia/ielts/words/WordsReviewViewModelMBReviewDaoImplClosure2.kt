/*
 * Returns the BReviewDao from AppDatabase.mAppDatabase on each invocation.
 */
package com.alvenia.ielts.words

import com.alvenia.ielts.room.AppDatabase

internal object WordsReviewViewModelMBReviewDaoImplClosure2 : Function0<BReviewDao> {
    override fun invoke(): BReviewDao = AppDatabase.mAppDatabase.mBReviewDao()
}
