/*
 * Loads a collection list by type from the service and publishes the resulting list of children
 * beans through LiveData.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvenia.ielts.base.BaseViewModel
import com.alvenia.ielts.bean.ChildrenBean

class WriteCollectionViewModel : BaseViewModel() {

    val mChildrenBean by lazy { MutableLiveData<ArrayList<ChildrenBean>>() }

    fun writeCollectList(type: Int) {
        launch({ mService.writeCollectList(type) }, mChildrenBean)
    }
}
