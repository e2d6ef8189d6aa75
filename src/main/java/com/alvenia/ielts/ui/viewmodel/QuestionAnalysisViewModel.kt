/*
 * Requests the analysis for a question id and publishes it in mGetAnalysisResp, using the service
 * inherited from BaseOralViewModel rather than BaseViewModel.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvenia.ielts.base.BaseOralViewModel
import com.alvenia.ielts.network.resp.GetAnalysisResp

class QuestionAnalysisViewModel : BaseOralViewModel() {

    val mGetAnalysisResp by lazy { MutableLiveData<GetAnalysisResp>() }

    fun getAnalysisData(id: Int) {
        launch({ mService.getAnalysis(id) }, mGetAnalysisResp, false)
    }


}
