/*
 * Singleton factory that returns a new, empty MutableLiveData of Any on each call.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.MutableLiveData

internal object OralQuestionInfoViewModelUserAnswerSaveDataClosure2 : () -> MutableLiveData<Any> {
    override fun invoke(): MutableLiveData<Any> = MutableLiveData()
}
