/*
 * Both loaders write into the same mSpokenListBeans LiveData, so observers cannot tell which
 * request produced the latest list.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvenia.ielts.base.BaseViewModel
import com.alvenia.ielts.bean.SpokenListBean

class SpokenSeasonModel : BaseViewModel() {
    /**
     * Created lazily, on first access, so the list is shared by every later call.
     */
    val mSpokenListBeans: MutableLiveData<ArrayList<SpokenListBean>> by lazy {
        MutableLiveData<ArrayList<SpokenListBean>>()
    }

    /**
     * 获取口语列表（调用时应该传递module、theme）
     */
    fun getSpokenList(module: String, theme: String) {
        launch({ mService.getSpokenList(module, theme) }, mSpokenListBeans,true)
    }

    /**
     * 获取口语收藏列表
     */
    fun spokenCollectList() {
        launch({ mService.spokenCollectList() }, mSpokenListBeans)
    }
}
