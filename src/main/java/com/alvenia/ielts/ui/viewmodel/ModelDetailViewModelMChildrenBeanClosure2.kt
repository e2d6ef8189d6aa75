/*
 * A stateless singleton function: each call creates a new MutableLiveData for a list of
 * ChildrenBean, with no value set.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvenia.ielts.bean.ChildrenBean

internal object ModelDetailViewModelMChildrenBeanClosure2 : (() -> MutableLiveData<ArrayList<ChildrenBean>>) {
    override fun invoke(): MutableLiveData<ArrayList<ChildrenBean>> {
        return MutableLiveData()
    }
}
