/*
 * Fetches the evaluation question list either into mEvaluaData or to a caller's callback, and
 * fetches the recorded essay-evaluation list into mRecordEvalListDatas, all through the base
 * class's mService helpers.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvenia.ielts.base.BaseViewModel
import com.alvenia.ielts.bean.EvalTypingBean
import com.alvenia.ielts.bean.eval.EvalListBean
import com.alvenia.ielts.network.MyHttpCallBack

class AssessmentAbilityViewModel : BaseViewModel() {

    val mEvaluaData by lazy { MutableLiveData<EvalListBean>() }

    //获取题目
    fun getQuestionList() {
        launch({
            mService.appQuestionList()
        }, mEvaluaData, true)
    }

    //获取题目
    fun getQuestionList(callBack: MyHttpCallBack<EvalListBean>) {
        // Makes the same request as the LiveData overload, but the result goes to callBack instead
        // of mEvaluaData.
        launchByCallBack({
            mService.appQuestionList()
        }, true, callBack)
    }

    val mRecordEvalListDatas by lazy { MutableLiveData<ArrayList<EvalTypingBean>>() }

/**
     * 记录解析作文列表
     */
    fun recordEvalList(){
        launch({
            mService.recordEvalList()
        }, mRecordEvalListDatas)
    }
}
