/*
 * Loads the listening info for one id through the inherited launch helper, with listeningList as
 * the success target and showLoading set to false.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvenia.ielts.base.BaseViewModel
import com.alvenia.ielts.bean.ListensInfoListBean

class IntensiveListeningInsideListViewModel: BaseViewModel() {
    val listeningList = MutableLiveData<ListensInfoListBean>()

    //获取单个事件的听力集合
    fun getList(id:Int){
        launch(
            block = {
                mService.getListensInfo(id)
            },
            success = listeningList,
            showLoading = false
        )
    }
}
