/*
 * Fetches the sentence list for an id through the shared launch helper and publishes it in
 * mGetSentenceBeanResp, which is created lazily on first use.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvenia.ielts.base.BaseOralViewModel
import com.alvenia.ielts.bean.GetSentenceBean

class SentenceViewModel : BaseOralViewModel() {
    val mGetSentenceBeanResp by lazy { MutableLiveData<ArrayList<GetSentenceBean>>() }

    fun getSentence(id: Int) {
        launch({
            mService.getSentence(id)
        }, mGetSentenceBeanResp, false)
    }
}
