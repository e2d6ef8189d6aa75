/*
 * Supplies a fresh, empty MutableLiveData<Any> on every invoke call.
 */
package com.alvenia.ielts.words

import androidx.lifecycle.MutableLiveData

internal object WordsReviewViewModelAddNewWordsRespClosure2 : Function0<MutableLiveData<Any>> {
    override fun invoke(): MutableLiveData<Any> = MutableLiveData()
}
