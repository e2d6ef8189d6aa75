/*
 * Loads the design data list and sends a save request for one id. Both go through BaseViewModel's
 * launch, which delivers results into LiveData fields created lazily on first access.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvenia.ielts.base.BaseViewModel
import com.alvenia.ielts.network.resp.DesignDataResp
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class AllDesignDataViewModel : BaseViewModel() {
    /**
     * 灵感设计数据
     */
    val mDesignDataResp: MutableLiveData<ArrayList<DesignDataResp>> by lazy { MutableLiveData() }

    /**
     * 获取灵感设计头部
     */
    fun getDesignData() {
        launch({ mService.getDesignData() }, mDesignDataResp)
    }



    /**
     * 保存热度
     */
    val saveNumData : MutableLiveData<Any> by lazy { MutableLiveData() }




    fun saveNum(id:Int){
        // The JSON body is built by hand, so id 7 becomes the body {"id":7}, sent as
        // application/json.
        val body = "{\"id\":${id}}".toRequestBody(
            "application/json".toMediaTypeOrNull()
        )
        launch({mService.saveNum(body)},saveNumData,false)
    }

}
