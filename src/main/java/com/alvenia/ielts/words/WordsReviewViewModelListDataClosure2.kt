/*
 * Creates a new, empty MutableLiveData holding an ArrayList of BWordBean on every invoke call.
 */
package com.alvenia.ielts.words

import androidx.lifecycle.MutableLiveData
import com.alvenia.ielts.words.bean.BWordBean

internal object WordsReviewViewModelListDataClosure2 : Function0<MutableLiveData<ArrayList<BWordBean>>> {
    override fun invoke(): MutableLiveData<ArrayList<BWordBean>> = MutableLiveData()
}
