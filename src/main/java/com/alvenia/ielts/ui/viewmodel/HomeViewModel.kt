/*
 * Holds three LiveData targets for the results of the home, banner-click and user-target service
 * calls, each started through the inherited launch helper.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvenia.ielts.base.BaseViewModel
import com.alvenia.ielts.network.resp.HomeResp
import com.alvenia.ielts.network.resp.UserTargetResp

class HomeViewModel : BaseViewModel() {

    val homeResp by lazy { MutableLiveData<HomeResp>() }

    val sendData by lazy { MutableLiveData<Any>() }

    val mUserTargetResp by lazy { MutableLiveData<UserTargetResp>() }

    /**
     * Only this call lets the caller choose the showLoading flag; the other two always pass false.
     */
    fun getHome(showLoading: Boolean) {
        launch(
            block = {
                mService.home()
            },
            success = homeResp,
            showLoading = showLoading
        )
    }


    /**
     * Forwards id and type unchanged to clickBanner, and the result goes to sendData.
     */
    fun sendClickBanner(id: Int, type: Int) {
        launch(
            block = {
                mService.clickBanner(id, type)
            },
            success = sendData,
            showLoading = false
        )
    }

    fun getUserTarget() {
        launch(
            block = {
                mService.userTarget()
            },
            success = mUserTargetResp,
            showLoading = false
        )
    }
}
