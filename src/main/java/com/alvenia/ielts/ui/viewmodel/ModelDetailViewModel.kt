/*
 * Wraps the app's `mService` requests for the model-detail screen: each method builds its
 * arguments and hands one service call to `BaseViewModel`'s `launch` or `launchByCallBack`.
 * Methods using `launch` pair the request with one of the `MutableLiveData` fields below, so
 * screens observe those fields instead of getting return values. Methods using `launchByCallBack`
 * send their result to a caller-supplied `MyHttpCallBack` instead, and touch no field. Calls are
 * independent and may be made in any order.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.alvenia.ielts.base.BaseViewModel
import com.alvenia.ielts.bean.AiScoringReq
import com.alvenia.ielts.bean.AiScoringResp
import com.alvenia.ielts.bean.ChildrenBean
import com.alvenia.ielts.bean.GetAllAiScoringByTypeReq
import com.alvenia.ielts.bean.GetAllAiScoringByTypeResp
import com.alvenia.ielts.bean.PracticeBean
import com.alvenia.ielts.bean.ThemeBean
import com.alvenia.ielts.bean.getrecordInfo.GetRecordInfoBean
import com.alvenia.ielts.network.MyHttpCallBack

import java.util.ArrayList

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class ModelDetailViewModel : BaseViewModel() {
    /**
     * Each holder is built by `lazy` on first access, so observing a field before any request is
     * fine.
     */
    val mThemeBeans: MutableLiveData<ArrayList<ThemeBean>> by lazy { MutableLiveData<ArrayList<ThemeBean>>() }
    val mTypeBeans: MutableLiveData<ArrayList<ThemeBean>> by lazy { MutableLiveData<ArrayList<ThemeBean>>() }
    /**
     * Shared by `findWPractice` and `writeCollectList`; when both run, observers see whichever
     * result is set last.
     */
    val mChildrenBean: MutableLiveData<ArrayList<ChildrenBean>> by lazy { MutableLiveData<ArrayList<ChildrenBean>>() }
    val mPracticeBean: MutableLiveData<PracticeBean> by lazy { MutableLiveData<PracticeBean>() }
    val mAiScoringResp: MutableLiveData<AiScoringResp> by lazy { MutableLiveData<AiScoringResp>() }
    val mAiScoringBean: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val mGetAllAiScoringByTypeBean: MutableLiveData<ArrayList<GetAllAiScoringByTypeResp>> by lazy { MutableLiveData<ArrayList<GetAllAiScoringByTypeResp>>() }

    /**
     * 获取列表内容
     */
    fun getThemeBeanData(module: String) {
        launch({
            mService.getThemeList(module)
        }, mThemeBeans, false)
    }

    /**
     * `practiceId` defaults to 1 when omitted, but callers may still pass null explicitly.
     */
    fun readType(id: Int, type: Int, practiceId: Int? = 1) {
        launch({
            mService.readType(id, type, practiceId)
        }, mTypeBeans, true)
    }


    /**
     * Sends `tag` and `topic` as a JSON object, e.g. `{"tag":"a","topic":"b"}`, rather than as
     * query arguments.
     */
    fun findWPractice(tag: String, topic: String) {
        // JSON body built with escaping so quotes in tag/topic stay valid
        val postBody =
            JSONObject().put("tag", tag).put("topic", topic).toString()
                .toRequestBody("application/json".toMediaTypeOrNull());
        launch({
            mService.findWPractice(postBody)
        }, mChildrenBean, true)
    }

    /**
     * Passes no third argument to `launch`, so it uses `launch`'s default, unlike the other
     * `LiveData` methods here.
     */
    fun writeCollectList(type: Int) {
        launch({
            mService.writeCollectList(type)
        }, mChildrenBean)
    }

    fun getPracticeBean(typeTag: Int) {
        launch({
            mService.getPracticeData(typeTag)
        }, mPracticeBean, false)
    }

    fun getAiScoring(mAiScoringReq: AiScoringReq) {
        launch({
            mService.getAiScoring(mAiScoringReq)
        }, mAiScoringResp, false)
    }

    fun aiScoring(mAiScoringReq: AiScoringReq) {
        launch({
            mService.aiScoring(mAiScoringReq)
        }, mAiScoringBean, false)
    }

    /**
     * 根据type获取所有评分列表
     */
    fun getAllAiScoringByType(req: GetAllAiScoringByTypeReq) {
        launch({
            mService.getAllAiScoringByType(req)
        }, mGetAllAiScoringByTypeBean, false)
    }

    /**
     * The count arrives only through `callBack`; no `LiveData` field stores it.
     */
    fun getRemainingTimes(callBack: MyHttpCallBack<Int>) {
        launchByCallBack({
            mService.getRemainingTimes()
        }, false, callBack)
    }

    fun getRecordInfo(rId: String, callBack: MyHttpCallBack<GetRecordInfoBean>) {
        launchByCallBack({
            mService.getRecordInfo(rId)
        }, false, callBack)
    }

    /**
     * An overload of the method above that looks up a record by both an id and a question id.
     */
    fun getRecordInfo(
        id: String,
        questionId: String,
        callBack: MyHttpCallBack<GetRecordInfoBean>,
    ) {
        launchByCallBack({
            mService.getRecordInfo(id, questionId)
        }, false, callBack)
    }
}
