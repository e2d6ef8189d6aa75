/*
 * Creates a new, empty MutableLiveData for ReviewWordsResp values each time it is invoked.
 */
package com.alvenia.ielts.words

import androidx.lifecycle.MutableLiveData

import com.alvenia.ielts.words.bean.ReviewWordsResp

internal object ClockTodyViewModelReviewWordlsRespClosure2 : () -> MutableLiveData<ReviewWordsResp> {
    override fun invoke(): MutableLiveData<ReviewWordsResp> = MutableLiveData()
}
