/*
 * Offers two review operations. reviewsave sends a book's chosen word ids through the base launch
 * helper and reports the result to mreviewsave, while getAllKonwWordEntityList reads matching
 * words from the local review-word table on the IO dispatcher.
 */
package com.alvenia.ielts.words

import androidx.lifecycle.MutableLiveData

import com.alvenia.ielts.base.BaseViewModel
import com.alvenia.ielts.room.AppDatabase
import com.alvenia.ielts.words.bean.ReviewSaveReq

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SummaryViewModel: BaseViewModel() {
    /**
     * The DAO is fetched from the database only on first use.
     */
    private val mBReviewWordDaoImpl: BReviewWordDao by lazy {
        AppDatabase.mAppDatabase.mBReviewWordDao()
    }

    val mreviewsave: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }

    fun reviewsave(serverKey: String,bookId: String,ids: ArrayList<Long>) {
        launch({ mService.reviewsave(ReviewSaveReq(serverKey,bookId,ids)) }, mreviewsave,true)
    }

    suspend fun getAllKonwWordEntityList(timeKey: String?, userId: String?, kownFlag: Int): List<BWordEntity>? {
        return withContext(Dispatchers.IO) {
            return@withContext mBReviewWordDaoImpl.getAllKonwWordEntityList(timeKey, userId, kownFlag)
        }
    }
}
