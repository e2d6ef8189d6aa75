/*
 * Loads the word list for a type into suShuaList through the base launch helper. It also runs two
 * fire-and-forget requests in viewModelScope: one reports the next question for a word id, and one
 * adds a word to the notebook and toasts the outcome.
 */
package com.alvenia.ielts.words

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.alvenia.ielts.base.BaseViewModel
import com.alvenia.ielts.words.bean.AddWordNewReq
import com.alvenia.ielts.words.bean.BWordBean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class SuShuaViewModel : BaseViewModel() {

    /**
     * Exceptions from the two coroutines below are only printed, so a failed request neither
     * crashes the app nor reaches the UI.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        println("Caught exception: $exception")
    }

    val suShuaList = MutableLiveData<ArrayList<BWordBean>>()

    fun getList(type: String) {
        launch({ mService.suShuaList(type) }, suShuaList, true)
    }

    fun suShuaXiaYiTi(wordId: String) {
        viewModelScope.launch(exceptionHandler) {
            // The body is a JSON object whose wordId value is the id as a string.
            mService.suShuaXiaYiTi("{\"wordId\":\"$wordId\"}".toRequestBody("application/json".toMediaTypeOrNull()))
        }
    }

    fun addWordToNoteBook(wordId:Long) {
        viewModelScope.launch(exceptionHandler) {
            mService.addWordNew(AddWordNewReq(wordId)).run {
                // Any code other than 200 shows the second toast.
                if (this.code == 200) {
                    ToastUtils.showShort("已添加到生词本")
                } else {
                    ToastUtils.showShort("请勿重复添加")
                }
            }
        }
    }
}
