/*
 * A singleton with no fields: invoke returns a new, unset MutableLiveData holding a list of
 * GetAllAiScoringByTypeResp on every call.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvenia.ielts.bean.GetAllAiScoringByTypeResp

internal object ModelDetailViewModelMGetAllAiScoringByTypeBeanClosure2 : (() -> MutableLiveData<ArrayList<GetAllAiScoringByTypeResp>>) {
    override fun invoke(): MutableLiveData<ArrayList<GetAllAiScoringByTypeResp>> {
        return MutableLiveData()
    }
}
