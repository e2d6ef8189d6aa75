/*
 * Loads lists of wrongly answered listening and reading questions, and queries answer records. The
 * two list loaders publish through lazily created LiveData via launch, while the record queries
 * hand their result to a caller-supplied MyHttpCallBack via launchByCallBack.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvenia.ielts.base.BaseViewModel
import com.alvenia.ielts.bean.ReadWrongBean
import com.alvenia.ielts.network.MyHttpCallBack
import com.alvenia.ielts.network.resp.AnswerRecordInfoResp
import com.alvenia.ielts.network.resp.ListenReadWrongQuestionResp
import java.util.ArrayList
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class ListenReadWrongViewModel : BaseViewModel() {

    val listenWrongQuestions: MutableLiveData<ListenReadWrongQuestionResp> by lazy {
        MutableLiveData()
    }
    /**
     * The type value is passed to the service unchanged; results replace the current value of
     * listenWrongQuestions.
     */
    fun listenWrongQuestion(type: Int){
        launch({ mService.listenWrongQuestion(type)}, listenWrongQuestions)
    }

    val mReadWrongBean: MutableLiveData<ArrayList<ReadWrongBean>> by lazy {
        MutableLiveData()
    }
    fun wrongReadQuestion(type:Int){
        launch({mService.wrongReadQuestion(type)},mReadWrongBean)
    }

    fun listenRecord(title:String,callBack: MyHttpCallBack<AnswerRecordInfoResp>){
        // Wraps the title in a one-field JSON object, so a title of Unit 3 is sent as
        // {"title":"Unit 3"}.
        val json = JSONObject().put("title", title).toString()
        val requestBody = json.toRequestBody("application/json".toMediaTypeOrNull())
        launchByCallBack({mService.listenRecord(requestBody)},false,callBack)
    }

    /**
     * A null articleId is forwarded to the service as is.
     */
    fun allRecord(articleId:Int?,callBack: MyHttpCallBack<AnswerRecordInfoResp>){
        launchByCallBack({mService.allRecord(articleId)},false,callBack)
    }
}
