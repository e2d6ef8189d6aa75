/*
 * Each invoke builds a new, empty MutableLiveData<Int>, so callers never share one instance.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.MutableLiveData

// AddLanvatiaSpokenScore 结果的 livedata
object AISpokenViewModelMAddLanvatiaSpokenScoreClosure2 : () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> = MutableLiveData<Int>()
}
