/*
 * Each invoke returns a new MutableLiveData with no GetRecordInfoBean set yet, so every caller
 * gets its own instance.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.alvenia.ielts.bean.getrecordInfo.GetRecordInfoBean

//获取录音信息数据
object AISpokenViewModelMGetRecordInfoBeanClosure2 : () -> MutableLiveData<GetRecordInfoBean> {
    override fun invoke(): MutableLiveData<GetRecordInfoBean> = MutableLiveData<GetRecordInfoBean>()
}
