/*
 * Singleton factory that returns a new, empty MutableLiveData of String on each call.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.MutableLiveData

internal object OralQuestionInfoViewModelAuthDataClosure2 : () -> MutableLiveData<String> {
    override fun invoke(): MutableLiveData<String> = MutableLiveData()
}
