/*
 * Loads spoken-practice lists, today's spoken item and question lists through mService, and
 * publishes them to LiveData fields or to callbacks. Most calls hand the request to the base class
 * launch helpers. fetchData creates an AI spoken record, splits its spokenId into two ids, fetches
 * both question lists concurrently and merges them.
 */
package com.alvenia.ielts.ui.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alvenia.ielts.base.BaseViewModel
import com.alvenia.ielts.bean.SpokenListBean
import com.alvenia.ielts.bean.SpokenQuestionInfoBean
import com.alvenia.ielts.bean.TodaySpokenBean
import com.alvenia.ielts.network.MyHttpCallBack
import com.alvenia.ielts.network.req.CreateAiSpokenRecordeq
import com.alvenia.ielts.network.resp.CreateAiSpokenRecordResp
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class OralListViewModel: BaseViewModel() {
    /**
     * Both getSpokenList and spokenCollectList write here, so observers see whichever list arrived
     * last.
     */
    val mSpokenListBeans:MutableLiveData<ArrayList<SpokenListBean>> by lazy { MutableLiveData<ArrayList<SpokenListBean>>()}
    val mTodaySpokenBean:MutableLiveData<TodaySpokenBean> by lazy { MutableLiveData<TodaySpokenBean>()}
    /**
     * Filled only by fetchData with the merged questions of both ids.
     */
    val mSpokenQuestionInfoBeans:MutableLiveData<ArrayList<SpokenQuestionInfoBean>> by lazy { MutableLiveData<ArrayList<SpokenQuestionInfoBean>>()}


    /**
     * 口语列表
     * module 模块
     * theme 话题
     */
    fun getSpokenList(module:String, theme:String,title:String? = null){
        launch({mService.getSpokenList(module,theme,title)},mSpokenListBeans,false)
    }

    /**
     * 获取当前用户收藏的口语文章列表
     */
    fun spokenCollectList(){
        launch( {mService.spokenCollectList()},mSpokenListBeans)
    }

    /**
     * 获取当天口语信息
     */
    fun findTodaySpoken(){
        launch( {mService.findTodaySpoken()} ,mTodaySpokenBean,false)
    }

    fun createAiSpokenRecord(mCreateAiSpokenRecordeq: CreateAiSpokenRecordeq, callBack: MyHttpCallBack<CreateAiSpokenRecordResp>) {
        // The response goes to the caller's callback, not to a LiveData.
        launchByCallBack({ mService.createAiSpokenRecord(mCreateAiSpokenRecordeq)}, true, callBack)
    }


    /**
     * Callbacks run in order: sResult with the new record, then ok with null (which stops the
     * flow) or with the record, then allDat with the merged questions.
     */
    fun fetchData(ok: (CreateAiSpokenRecordResp?) -> Unit, sResult: (CreateAiSpokenRecordResp) -> Unit, allDat: (ArrayList<SpokenQuestionInfoBean>) -> Unit) {
        viewModelScope.launch {
            try {
            loadingStatus.value = true
            //创建当前口语记录
            val result = mService.createAiSpokenRecord(CreateAiSpokenRecordeq(null, 2))
            val resultData = result.data
            sResult.invoke(resultData)
            val spokenId = resultData.spokenId
            // A null or empty id skips the question fetch; the finally block still clears loading.
            if (TextUtils.isEmpty(spokenId)) {
                ok.invoke(null)
                return@launch
            }
            ok.invoke(resultData)
            // Expects at least two comma-separated numeric ids: "12,34" gives 12 and 34. Fewer
            // parts or a non-number throws, and extra parts are ignored.
            val spokenSplit = spokenId!!.split(",")
            val spokenId1 = spokenSplit[0]
            val spokenId2 = spokenSplit[1]

            // 使用 async 启动两个并发的请求
            val deferred1 = async { mService.getSpokenQuestionInfoList(spokenId1.toInt()) }
            val deferred2 = async { mService.getSpokenQuestionInfoList(spokenId2.toInt()) }
            // awaitAll keeps the given order, so spokenId1's questions come first in the merged
            // list.
            val results = awaitAll(deferred1,deferred2)
            val c = ArrayList<ArrayList<SpokenQuestionInfoBean>>()
            results.forEach { findSpokenQuestionListResponse->
                val code = findSpokenQuestionListResponse.code
                // A non-200 response adds an empty list, so the other id's questions still appear.
                if (code !=  200) {
                    c.add(arrayListOf<SpokenQuestionInfoBean>())
                } else {
                    c.add(findSpokenQuestionListResponse.data)
                }
            }
            mSpokenQuestionInfoBeans.postValue(c.flatten() as ArrayList<SpokenQuestionInfoBean>)
            allDat.invoke(c.flatten() as ArrayList<SpokenQuestionInfoBean>)
            loadingStatus.value = false
            } finally {
                loadingStatus.value = false
            }
        }
    }
}
