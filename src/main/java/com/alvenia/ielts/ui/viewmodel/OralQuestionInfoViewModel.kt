/*
 * Loads spoken-question data for an oral practice screen and sends collect, answer-save and AI
 * speaking record requests through mService. Most calls pass a suspend request to the base launch
 * helper along with a LiveData for the screen to observe. The AI record calls use launchByCallBack
 * and report to a MyHttpCallBack instead. fetchData chains requests: it creates a record, loads
 * two question lists concurrently and posts their merged items to mSpokenQuestionInfoBeans.
 */
package com.alvenia.ielts.ui.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alvenia.ielts.base.BaseViewModel
import com.alvenia.ielts.bean.SpokenQuestionInfoBean
import com.alvenia.ielts.network.MyHttpCallBack
import com.alvenia.ielts.network.req.CreateAiSpokenRecordeq
import com.alvenia.ielts.network.req.UserAnswerSaveReq
import com.alvenia.ielts.network.resp.CreateAiSpokenRecordResp
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.ArrayList

class OralQuestionInfoViewModel : BaseViewModel() {

    var rangeTime: Int = 0

    /*题目答案列表*/
    val mSpokenQuestionInfoBeans: MutableLiveData<ArrayList<SpokenQuestionInfoBean>> by lazy {
        MutableLiveData()
    }

    fun getSpokenQuestionInfoList(id: Int) {
        // getSpokenQuestionInfoList and fetchData both write mSpokenQuestionInfoBeans, so
        // observers see whichever result is set last.
        launch({ mService.getSpokenQuestionInfoList(id) }, mSpokenQuestionInfoBeans)
    }

    /*收藏/取消收藏问题*/
    val collectResult: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * 收藏/取消收藏问题
     */
    fun collectQuestion(questionId: Int, type: Int) {
        // The JSON is built by a string template and sends both values as quoted strings, e.g.
        // questionId 5 and type 1 give {"questionId":"5","type":"1"}.
        val json = "{\"questionId\":\"$questionId\",\"type\":\"$type\"}";
        val requestBody = json.toRequestBody("application/json".toMediaTypeOrNull())
        launch({ mService.collect(requestBody) }, collectResult, false)
    }

    /*获取鉴权token*/
    val authData: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    fun getAuth() {
        launch({ mService.getAuth() }, authData, false)
    }

    /*保存题目回答答案*/
    val userAnswerSaveData: MutableLiveData<Any> by lazy {
        MutableLiveData()
    }

    /*保存题目回答*/
    fun userAnswerSave(req: UserAnswerSaveReq) {
        launch({ mService.userAnswerSave(req) }, userAnswerSaveData, false)
    }

    /**
     *  创建AI口语记录
     */
    fun createAiSpokenRecord(mCreateAiSpokenRecordeq: CreateAiSpokenRecordeq, callBack: MyHttpCallBack<CreateAiSpokenRecordResp>) {
        launchByCallBack({ mService.createAiSpokenRecord(mCreateAiSpokenRecordeq) }, true, callBack)
    }

    /**
     * 获取用户的某篇文章的评测记录
     */
    fun getRecordByUser(pageNum: Int, pageSize: Int, spokenId: String, type: Int, callBack: MyHttpCallBack<ArrayList<CreateAiSpokenRecordResp>>) {
        launchByCallBack({
            mService.getRecordByUser(pageNum, pageSize, spokenId, type)
        }, true, callBack)
    }

    /**
     *  查询用户的全部AI Speaking评测记录
     */
    fun getRecordAll(pageNum: Int, pageSize: Int, type: Int, callBack: MyHttpCallBack<ArrayList<CreateAiSpokenRecordResp>>) {
        launchByCallBack({ mService.getRecordAll(pageNum, pageSize) }, true, callBack)
    }

    /**
     * 获取已做AISpoken个数
     */
    fun getAISpokenCount(callBack: MyHttpCallBack<Int>) {
        launchByCallBack({ mService.getAISpokenCount() }, false, callBack)
    }


    /**
     * ok gets null when the created record has an empty spokenId, and otherwise gets the record
     * before the question lists load; if the create call throws, neither ok nor the LiveData is
     * updated.
     */
    fun fetchData( ok: (data: CreateAiSpokenRecordResp?) -> Unit) {
        viewModelScope.launch {
            // 调用API服务获取结果
            val body = CreateAiSpokenRecordeq(null,2)
            val result = try { mService.createAiSpokenRecord(body) } catch (e: Exception) { return@launch }
            val data = result.data as CreateAiSpokenRecordResp
            if(TextUtils.isEmpty(data.spokenId)){
                ok(null)
                return@launch
            }
            ok(data)
            // spokenId holds comma-separated ids, e.g. "12,34" gives firstId "12" and secondId
            // "34", and each is parsed with toInt for its own request.
            val list = data.spokenId.split(",")
            val firstId = list[0]
            val secondId = list[1]
            val deferred1 = async { mService.getSpokenQuestionInfoList(firstId.toInt()) }
            val deferred2 = async { mService.getSpokenQuestionInfoList(secondId.toInt()) }

            // 并发执行异步任务
            val (result1, result2) = awaitAll(deferred1, deferred2)

           // 整合数据并通知界面更新
            val data1 = if (result1.code == 200) result1.data else ArrayList()
            val data2 = if (result2.code == 200) result2.data else ArrayList()
            // flatten keeps the order, placing the first id's questions before the second id's.
            val mergedResult = listOf(data1, data2).flatten()
            mSpokenQuestionInfoBeans.postValue(mergedResult as ArrayList<SpokenQuestionInfoBean>)
        }
    }
}
