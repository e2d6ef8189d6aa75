/*
 * Fetches the course center data from the server and publishes it to mCourseCenterResp, which is
 * created on first access.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvenia.ielts.base.BaseViewModel
import com.alvenia.ielts.network.resp.CourseCenterResp

class CourseCenterViewModel : BaseViewModel() {


    val mCourseCenterResp by lazy { MutableLiveData<CourseCenterResp>() }

    //获取课程中心数据
    fun getCourseCenterResp() {
        launch({ mService.courseCenter() }, mCourseCenterResp, false)

    }
}
