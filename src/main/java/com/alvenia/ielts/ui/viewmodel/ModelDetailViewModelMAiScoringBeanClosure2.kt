/*
 * A stateless singleton whose invoke returns a new, empty Boolean LiveData on each call.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.MutableLiveData

internal object ModelDetailViewModelMAiScoringBeanClosure2 : (() -> MutableLiveData<Boolean>) {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }
}
