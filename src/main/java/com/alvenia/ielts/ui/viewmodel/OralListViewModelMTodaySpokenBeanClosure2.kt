/*
 * Singleton factory that returns a new, empty MutableLiveData for a TodaySpokenBean on every call.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.alvenia.ielts.bean.TodaySpokenBean

internal object OralListViewModelMTodaySpokenBeanClosure2 : () -> MutableLiveData<TodaySpokenBean> {
    override fun invoke(): MutableLiveData<TodaySpokenBean> = MutableLiveData()
}
