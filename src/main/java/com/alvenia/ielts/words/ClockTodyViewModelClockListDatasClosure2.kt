/*
 * Creates a new, empty MutableLiveData for a list of strings on each call.
 */
package com.alvenia.ielts.words

import androidx.lifecycle.MutableLiveData

import java.util.ArrayList

internal object ClockTodyViewModelClockListDatasClosure2 : () -> MutableLiveData<ArrayList<String>> {
    override fun invoke(): MutableLiveData<ArrayList<String>> = MutableLiveData()
}
