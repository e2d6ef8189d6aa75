/*
 * View model that sends a like for an answer id and reports the result through the caller's
 * callback, and that loads question answer data by id into mSpokenQuestionInfoBean for observers.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.alvenia.ielts.base.BaseViewModel
import com.alvenia.ielts.bean.SpokenQuestionInfoBean
import com.alvenia.ielts.network.MyHttpCallBack

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class OralQuestionInfoFgViewModel : BaseViewModel() {
    val mSpokenQuestionInfoBean by lazy {
        MutableLiveData<SpokenQuestionInfoBean>()
    }


    fun like(answerId: Int, callBack: MyHttpCallBack<Boolean>) {
        // The id goes into the body as a quoted JSON string, so an answerId of 42 becomes
        // {"answerId":"42"}.
        val requestBody =
            "{\"answerId\":\"${answerId}\"}".toRequestBody("application/json".toMediaTypeOrNull())
        launchByCallBack({
            mService.like(requestBody)
        }, false, callBack)
    }


    fun questionAnswer(id: Int) {
        launch({ mService.questionAnswer(id) }, mSpokenQuestionInfoBean)
    }

}
