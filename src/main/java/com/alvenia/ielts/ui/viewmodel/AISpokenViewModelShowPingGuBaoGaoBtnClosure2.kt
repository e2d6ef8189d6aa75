/*
 * Each invoke returns a new MutableLiveData<Boolean> that starts at false rather than empty.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.MutableLiveData

//一点评估按钮
object AISpokenViewModelShowPingGuBaoGaoBtnClosure2 : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> = MutableLiveData(false)
}
