/*
 * Serves account and version requests for settings: each method hands a service call to a base
 * launch helper, aimed at its own LiveData field, except the callback overload.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvenia.ielts.base.BaseViewModel
import com.alvenia.ielts.bean.VersionBean
import com.alvenia.ielts.network.MyHttpCallBack

class SettingViewModel : BaseViewModel() {
    val logOutData = MutableLiveData<Any>()
    val signOutData = MutableLiveData<Any>()
    val versionData = MutableLiveData<VersionBean>()

    fun logOut() {
        launch({ mService.logOut() }, logOutData,true)
    }

    fun signOut() {
        launch({ mService.signOut() }, signOutData,true)
    }

    /**
     * 获取版本信息
     */
    fun getVersionInfo() {
        launch({
            mService.getVersion()
        }, versionData)
    }

    /**
     * 获取版本信息（回调接口）
     */
    fun getVersionInfo(callBack: MyHttpCallBack<VersionBean>) {
        // versionData is not passed here, so the given callback is the only receiver this call
        // names for the version result.
        launchByCallBack({
            mService.getVersion()
        }, false,callBack)
    }
}
