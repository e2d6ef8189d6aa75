/*
 * A singleton factory function: each invoke returns a separate, empty MutableLiveData for
 * AiScoringResp values.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvenia.ielts.bean.AiScoringResp

internal object ModelDetailViewModelMAiScoringRespClosure2 : (() -> MutableLiveData<AiScoringResp>) {
    override fun invoke(): MutableLiveData<AiScoringResp> {
        return MutableLiveData()
    }
}
