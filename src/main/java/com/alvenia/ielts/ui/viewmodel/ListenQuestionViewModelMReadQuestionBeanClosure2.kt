/*
 * Singleton no-argument function object that builds a new, empty MutableLiveData for a
 * TreadingQuestion list on every call, so it can serve as a factory such as a lazy initializer.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvenia.ielts.network.resp.analysisQuestion.TreadingQuestion
import java.util.ArrayList

internal object ListenQuestionViewModelMReadQuestionBeanClosure2 : () -> MutableLiveData<ArrayList<TreadingQuestion>> {
    override fun invoke(): MutableLiveData<ArrayList<TreadingQuestion>> = MutableLiveData()
}
