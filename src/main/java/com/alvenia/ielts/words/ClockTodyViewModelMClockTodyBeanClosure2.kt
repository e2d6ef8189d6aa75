/*
 * Creates a new, empty MutableLiveData for ClockTodyBean values on each call.
 */
package com.alvenia.ielts.words

import androidx.lifecycle.MutableLiveData

internal object ClockTodyViewModelMClockTodyBeanClosure2 : () -> MutableLiveData<ClockTodyBean> {
    override fun invoke(): MutableLiveData<ClockTodyBean> = MutableLiveData()
}
