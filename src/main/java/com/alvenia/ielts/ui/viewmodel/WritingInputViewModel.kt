/*
 * Saves a writing answer on the IO dispatcher and returns the response code to the suspending
 * caller.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.alvenia.ielts.base.BaseViewModel
import com.alvenia.ielts.network.resp.WriteAnswerBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class WritingInputViewModel : BaseViewModel() {
    suspend fun sendAnswer(bean: WriteAnswerBean): Int {
        // Awaits the async save, and the !! throws if the response code is null.
        return viewModelScope.async(Dispatchers.IO) {
            mService.saveUserAnswer(bean)
        }.await().code!!
    }
}
