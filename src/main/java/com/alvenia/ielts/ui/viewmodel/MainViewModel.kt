/*
 * Backs the main screen with three LiveData fields. Each public method makes one service call and
 * passes its result to the base class's launch, together with the field observers read.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvenia.ielts.base.BaseViewModel
import com.alvenia.ielts.bean.PopListBean
import com.alvenia.ielts.bean.VerBean

/**
 * Main界面
 */
class MainViewModel : BaseViewModel() {
    val popList = MutableLiveData<List<PopListBean>>()
    /**
     * Lazily created on first access, unlike the other two fields.
     */
    val sendData: MutableLiveData<Any> by lazy { MutableLiveData() }
    val verBean = MutableLiveData<VerBean>()

    /**
     * 轮播图弹窗 等东西
     */
    fun getPopList_2() {
        launch({
            mService.getPopList()
        }, popList, false)
    }

    /**
     * 点击轮播图 发送给后台
     */
    fun sendClickBanner(id: Int, type: Int) {
        launch({
            mService.clickBanner(id, type)
        }, sendData, false)
    }

    /**
     * 获 取最新版本信息
     */
    fun getVer() {
        launch({ mService.getVer() }, verBean, false)
    }
}
