/*
 * Returns the BReviewWordDao from AppDatabase.mAppDatabase each time it is invoked.
 */
package com.alvenia.ielts.words

import com.alvenia.ielts.room.AppDatabase

internal object WordsReviewViewModelMBReviewWordDaoImplClosure2 : Function0<BReviewWordDao> {
    override fun invoke(): BReviewWordDao = AppDatabase.mAppDatabase.mBReviewWordDao()
}
