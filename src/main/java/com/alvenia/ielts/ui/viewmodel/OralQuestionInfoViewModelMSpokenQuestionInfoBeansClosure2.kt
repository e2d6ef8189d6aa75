/*
 * Singleton factory that returns a new, empty MutableLiveData for a list of spoken question beans
 * on every call.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.alvenia.ielts.bean.SpokenQuestionInfoBean

internal object OralQuestionInfoViewModelMSpokenQuestionInfoBeansClosure2 : () -> MutableLiveData<ArrayList<SpokenQuestionInfoBean>> {
    override fun invoke(): MutableLiveData<ArrayList<SpokenQuestionInfoBean>> = MutableLiveData()
}
