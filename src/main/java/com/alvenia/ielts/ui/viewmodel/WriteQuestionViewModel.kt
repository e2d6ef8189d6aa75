/*
 * Holds writing-question screen state as LiveData and sends service calls that load record lists,
 * collect a question and request AI scoring. Record lists and collect results are published to
 * LiveData, while scoring results go to a callback the caller supplies.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvenia.ielts.base.BaseOralViewModel
import com.alvenia.ielts.bean.AiScoringReq
import com.alvenia.ielts.bean.AiScoringResp
import com.alvenia.ielts.network.MyHttpCallBack
import com.alvenia.ielts.network.resp.WriteRecordListBean
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class WriteQuestionViewModel : BaseOralViewModel() {

    val question = MutableLiveData<String?>()
    val questionImage = MutableLiveData<String?>()
    val essay = MutableLiveData<String?>()
    val writeRecordList = MutableLiveData<WriteRecordListBean>()
    val collectResult = MutableLiveData<Boolean>()

    fun getWriteRecordList(titleId: Int) {
        launch({ mService.getWriteRecordList(titleId) }, writeRecordList, showLoading = false)
    }

    fun collectQuestion(questionId: Int, type: Int) {
        // Builds the JSON by string concatenation and sends both numbers as quoted strings:
        // questionId 5 and type 2 give {"questionId":"5","type":"2"}.
        val wantJson =
            "{\"questionId\":\"" + questionId + "\",\"type\":\"" + type + "\"}"
        val mediaType = "application/json".toMediaType()
        val requestBody =
            wantJson.toRequestBody(mediaType)
        launch({ mService.collect(requestBody) }, collectResult)
    }

    fun getAiScoring(mAiScoringReq: AiScoringReq, callBack : MyHttpCallBack<AiScoringResp>) {
        launchByCallBack({ mService.getAiScoring(mAiScoringReq) }, callBack = callBack, showLoading = false)
    }

}
