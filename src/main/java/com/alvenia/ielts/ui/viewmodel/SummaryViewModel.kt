/*
 * Requests the practice summary for a given type through the inherited launch helper, with loading
 * shown, into LiveData.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvenia.ielts.base.BaseViewModel
import com.alvenia.ielts.bean.SummaryBean

class SummaryViewModel : BaseViewModel(){
    val mSummaryBean = MutableLiveData<SummaryBean>()

    fun getSummary(type: Int){
        launch({mService.practiceSummary(type)},mSummaryBean,true)
    }
}
