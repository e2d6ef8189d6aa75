/*
 * A stateless singleton function whose invoke builds a new, empty MutableLiveData for a
 * PracticeBean on each call.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvenia.ielts.bean.PracticeBean

internal object ModelDetailViewModelMPracticeBeanClosure2 : (() -> MutableLiveData<PracticeBean>) {
    override fun invoke(): MutableLiveData<PracticeBean> {
        return MutableLiveData<PracticeBean>()
    }
}
