/*
 * Requests the diagnostic test records for an id by handing the call to launch together with the
 * mEvalTestBean LiveData.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvenia.ielts.base.BaseViewModel
import com.alvenia.ielts.bean.eval.EvalTestBean

class EvalTestRsultViewModel:BaseViewModel(){

    val mEvalTestBean= MutableLiveData<List<EvalTestBean>>()

    /** 诊断测试记录 */
    fun abilityRecord(id: Int) {
        launch({mService.abilityRecord(id)},mEvalTestBean)
    }
}
