/*
 * View model that requests the spoken list for a spoken id and an optional user id, and delivers
 * the result into mSpokenDakaInfoBean, which is created on first access.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.alvenia.ielts.base.BaseViewModel
import com.alvenia.ielts.bean.SpokenDakaInfoBean

class PersonDakaInfoViewModel : BaseViewModel() {
    val mSpokenDakaInfoBean by lazy {
        MutableLiveData<ArrayList<SpokenDakaInfoBean>>()
    }


    fun spokenList(spokenId: Int, userId: Int? = null) {
        launch({ mService.spokenList(spokenId, userId) }, mSpokenDakaInfoBean, false)
    }


}
