/*
 * Creates a new, empty MutableLiveData that accepts values of any type.
 */
package com.alvenia.ielts.words

import androidx.lifecycle.MutableLiveData

internal object ClockTodyViewModelMclockInClosure2 : () -> MutableLiveData<Any> {
    override fun invoke(): MutableLiveData<Any> = MutableLiveData()
}
