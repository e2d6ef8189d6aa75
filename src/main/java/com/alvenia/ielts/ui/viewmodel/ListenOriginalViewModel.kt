/*
 * Holds a lazily created LiveData of ListenOriginalBean lists for observers, with an entry point
 * that takes a listening question request.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.alvenia.ielts.base.BaseViewModel
import com.alvenia.ielts.bean.ListenOriginalBean
import com.alvenia.ielts.network.req.ListenFindQuestionReq

class ListenOriginalViewModel : BaseViewModel() {
    val mOriginalDatas by lazy { MutableLiveData<List<ListenOriginalBean>>() }
    fun originalFindList(req: ListenFindQuestionReq) {
    }
}
