/*
 * Fetches answer-record info into one LiveData, either by title in a JSON body or by article id.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvenia.ielts.base.BaseViewModel
import com.alvenia.ielts.network.resp.AnswerRecordInfoResp
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class ListenRecordViewModel : BaseViewModel() {

    /**
     * Both listenRecord and allRecord write here, so observers get either request's result through
     * this one stream.
     */
    val mAnswerRecordInfoResp : MutableLiveData<AnswerRecordInfoResp> by lazy {
        MutableLiveData()
    }

    fun listenRecord(title:String){
        // A title such as Unit 3 becomes the body {"title":"Unit 3"}.
        val json = JSONObject().put("title", title).toString()
        val requestBody = json.toRequestBody("application/json".toMediaTypeOrNull())
        launch({mService.listenRecord(requestBody)},mAnswerRecordInfoResp)
    }

    fun allRecord(articleId:Int?){
        launch({mService.allRecord(articleId)},mAnswerRecordInfoResp)
    }
}
