/*
 * Has the same ThemeBean-list type as the theme factory, but it is a separate singleton that also
 * returns a new LiveData per call.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvenia.ielts.bean.ThemeBean

internal object ModelDetailViewModelMTypeBeansClosure2 : (() -> MutableLiveData<ArrayList<ThemeBean>>) {
    override fun invoke(): MutableLiveData<ArrayList<ThemeBean>> {
        return MutableLiveData()
    }
}
