/*
 * Each invoke returns a new, valueless MutableLiveData for a list of GetIdeasResp, one instance
 * per caller.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.alvenia.ielts.network.resp.GetIdeasResp

//获取灵感数据
object AISpokenViewModelMIdeasRespClosure2 : () -> MutableLiveData<ArrayList<GetIdeasResp>> {
    override fun invoke(): MutableLiveData<ArrayList<GetIdeasResp>> = MutableLiveData<ArrayList<GetIdeasResp>>()
}
