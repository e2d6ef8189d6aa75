/*
 * Holds three LiveData fields and pairs each service call with one of them through launch from
 * BaseViewModel: getBooks with mWordBooks, userconfig with muserconfig, update with mupdateReq.
 * Each holder is created lazily on first access.
 */
package com.alvenia.ielts.words

import androidx.lifecycle.MutableLiveData

import com.alvenia.ielts.base.BaseViewModel
import com.alvenia.ielts.words.bean.UserConfigBean
import com.alvenia.ielts.words.bean.WordBook

import java.util.ArrayList

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class DicSelViewModel : BaseViewModel() {
    val mWordBooks by lazy { MutableLiveData<ArrayList<WordBook>>() }
    val muserconfig by lazy { MutableLiveData<UserConfigBean>() }
    fun getBooks() {
        launch({ mService.getBooks() }, mWordBooks, true)
    }
    fun userconfig(bookId:String) {
        launch({ mService.userconfig(bookId) }, muserconfig, false)
    }
    val mupdateReq by lazy { MutableLiveData<Any>() }
    fun update(bookId:String,currentBook:Int) {

        // Builds a body such as {"bookId":"b1","currentBook":"2"}, with currentBook sent as a
        // string.
        val json = JSONObject()
            .put("bookId", bookId)
            .put("currentBook", currentBook.toString())
            .toString()
        val toRequestBody = json.toRequestBody(
            "application/json".toMediaTypeOrNull()
        )
        launch({ mService.update(toRequestBody) }, mupdateReq, false)
    }
}
