/*
 * Uploads a new avatar image and updates the user's profile. uploadImage gets an upload
 * credential, sends the file to the QiNiu service under a date-based key, and on success stores
 * the new avatar URL in the cached user info before calling appUpdateUser, whose result reaches
 * observers through mUpdateData.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.TimeUtils
import com.alvenia.ielts.App
import com.alvenia.ielts.base.BaseViewModel
import com.alvenia.ielts.network.QiNiuService
import com.alvenia.ielts.network.resp.UpdateUserReq
import com.alvenia.ielts.utils.MyCacheUtil
import kotlinx.coroutines.launch
import java.io.File
import java.util.Date

class UserModifyViewModel : BaseViewModel() {

    /**
     * Receives the result of each appUpdateUser call made through the base launch helper.
     */
    val mUpdateData = MutableLiveData<Any>()

    fun appUpdateUser(req: UpdateUserReq) {
        launch(api = { mService.appUpdateUser(req) }, liveData = mUpdateData, false)
    }

    fun uploadImage(file: File) {
        viewModelScope.launch {
            // If getting the credential throws, the coroutine returns at once and no upload
            // starts.
            val baseResp = try { mService.getAuth() } catch (e: Exception) { return@launch }
            // Storage key: date-based folder plus a timestamp file name
            val keyName = TimeUtils.date2String(Date(), "yyyy/MM/dd") + "/" + System.currentTimeMillis() + ".png"
            App.mQiNiuService.upload(baseResp.data, keyName, file.path, object : QiNiuService.UploadCallBack{
                override fun onSuccess(localPath: String, fileName: String) {
                    val updateUserReq = UpdateUserReq()
                    updateUserReq.avatar = "https://file.example/" + keyName
                    // The cache is written before the server request, so the local avatar changes
                    // even if appUpdateUser later fails.
                    val userInfo = MyCacheUtil.getUserInfo()
                    userInfo.avatar = updateUserReq.avatar
                    MyCacheUtil.setUserInfo(userInfo)
                    appUpdateUser(updateUserReq)
                }

                override fun onFail(error: String) {

                }
            })
        }
    }
}
