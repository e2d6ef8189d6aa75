/*
 * Fetches vocabulary for an id through the shared service and exposes the response as LiveData for
 * observers.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvenia.ielts.base.BaseOralViewModel
import com.alvenia.ielts.network.resp.GetVocabularyResp

class VocabularyViewModel: BaseOralViewModel() {

    val mGetVocabularyResp: MutableLiveData<GetVocabularyResp> by lazy { MutableLiveData() }

    fun getVocabulary(id: Int) {
        launch({ mService.getVocabulary(id) }, mGetVocabularyResp,  false)
    }

}
