/*
 * Runs two service calls through the base launch helper, each paired with the LiveData that
 * receives its result. Observers read the word-list page and the add-word reply from these fields.
 */
package com.alvenia.ielts.words

import androidx.lifecycle.MutableLiveData
import com.alvenia.ielts.base.BaseViewModel
import com.alvenia.ielts.words.bean.AddWordNewReq
import com.alvenia.ielts.words.bean.WListReq
import com.alvenia.ielts.words.bean.WListResp

class WListViewModel : BaseViewModel() {

    val mwordWordList: MutableLiveData<WListResp> by lazy { MutableLiveData<WListResp>() }
    fun wordWordList(req: WListReq, showLoading: Boolean = true) {
        launch(
            { mService.wordWordList(req.bookId, req.type, req.pageNum, req.pageSize) },
            mwordWordList,
            showLoading

        )
    }


    val addNewWordsResp: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
    fun addNewWord(req: AddWordNewReq) {
        launch(
            { mService.addWordNew(req) },
            addNewWordsResp
        )
    }
}
