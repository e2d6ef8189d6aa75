/*
 * Wraps three service calls: one loads spoken-question details into a LiveData that observers
 * watch, while liking an answer and deleting a recording report back through a callback the caller
 * passes in.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvenia.ielts.base.BaseViewModel
import com.alvenia.ielts.bean.SpokenQuestionInfoBean
import com.alvenia.ielts.network.MyHttpCallBack
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class OralFullRecordViewModel :BaseViewModel(){

    //口语问题详情
    val mSpokenQuestionInfoBean : MutableLiveData<SpokenQuestionInfoBean> by lazy {
        MutableLiveData<SpokenQuestionInfoBean>()
    }

    fun questionAnswer(id:Int) {
        // The LiveData is handed to the base launch helper instead of a callback.
        launch(
            { mService.questionAnswer(id) }, mSpokenQuestionInfoBean
        )
    }

    fun like(answerId:Int,callBack: MyHttpCallBack<Boolean>) {
        // The id is put in as a quoted JSON string, so answerId 7 sends {"answerId":"7"}.
        val requestBody = "{\"answerId\":\"$answerId\"}"
            .toRequestBody("application/json".toMediaTypeOrNull())
        launchByCallBack(
            { mService.like(requestBody) }, false,
            callBack)
    }

    //删除我的录音
    fun delMyRecording(id:Int,callBack: MyHttpCallBack<Any>) {
        launchByCallBack(
            { mService.delMyRecording(id) }, false,
            callBack)
    }
}
