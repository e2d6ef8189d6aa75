/*
 * Requests the course list for a given type and publishes the result in list. The type is sent as
 * a quoted string in a JSON body, so type 2 sends {"type":"2"}.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.alvenia.ielts.base.BaseViewModel
import com.alvenia.ielts.bean.CourseBean

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class InterestClassViewModel : BaseViewModel() {
    val list = MutableLiveData<ArrayList<CourseBean>>()
    fun getClassList(type: Int) {
        val body =
            "{\"type\":\"${type}\"}".toRequestBody("application/json".toMediaTypeOrNull())
        launch({
            mService.getCourseList(body)
        }, list, false)
    }

}
