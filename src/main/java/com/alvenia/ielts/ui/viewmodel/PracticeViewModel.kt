/*
 * Holds three lazily created LiveData fields, each filled by its own service call through launch,
 * so screens observe a field and then call the matching method.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvenia.ielts.base.BaseViewModel
import com.alvenia.ielts.bean.PracticeBean
import com.alvenia.ielts.bean.ReadPracticeBean

class PracticeViewModel : BaseViewModel() {

    /**
     * Typed Any, so observers get whatever cacheClick returns without a fixed result shape.
     */
    val mcacheClick by lazy { MutableLiveData<Any>() }

    val mReadPracticeBean by lazy { MutableLiveData<ArrayList<ReadPracticeBean>>() }

    val mPracticeBean by lazy { MutableLiveData<PracticeBean>() }

    fun getPracticeBean(typeTag:Int) {
        launch({ mService.getPracticeData(typeTag) }, mPracticeBean, false)
    }

    fun readPractice(){
        launch({mService.readPractice()},mReadPracticeBean,false)
    }

    fun cacheClick(type:Int){
        launch({mService.cacheClick(type)},mcacheClick,false)
    }
}
