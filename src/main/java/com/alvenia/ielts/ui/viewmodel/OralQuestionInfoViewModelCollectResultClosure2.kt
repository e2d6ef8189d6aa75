/*
 * Singleton factory that returns a new, empty MutableLiveData of Boolean on each call.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.MutableLiveData

internal object OralQuestionInfoViewModelCollectResultClosure2 : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> = MutableLiveData()
}
