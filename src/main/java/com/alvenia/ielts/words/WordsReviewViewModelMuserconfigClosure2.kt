/*
 * Creates a fresh, empty MutableLiveData for a UserConfigBean every time invoke is called.
 */
package com.alvenia.ielts.words

import androidx.lifecycle.MutableLiveData
import com.alvenia.ielts.words.bean.UserConfigBean

internal object WordsReviewViewModelMuserconfigClosure2 : Function0<MutableLiveData<UserConfigBean>> {
    override fun invoke(): MutableLiveData<UserConfigBean> = MutableLiveData()
}
