/*
 * Loads the intensive listening list from the service through BaseViewModel.launch and publishes
 * the result in listeningList.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.alvenia.ielts.base.BaseViewModel
import com.alvenia.ielts.bean.JtingIntensiveListeningBean

class IntensiveListeningListViewModel : BaseViewModel() {
    val listeningList = MutableLiveData<ArrayList<JtingIntensiveListeningBean>>()
    fun getList() {
        launch({
            mService.getIntensiveListeningList()
        }, listeningList, false)
    }

}
