/*
 * Sends a PolishingTranslateeq to the service through launchByCallBack, so the caller's
 * MyHttpCallBack<String> receives the outcome instead of a LiveData field.
 */
package com.alvenia.ielts.ui.viewmodel

import com.alvenia.ielts.base.BaseViewModel
import com.alvenia.ielts.network.MyHttpCallBack
import com.alvenia.ielts.network.req.PolishingTranslateeq

class PolishingTranslateViewModel : BaseViewModel() {

    /**
     * 润色翻译
     */
    fun polishingTranslate(mPolishingTranslateeq: PolishingTranslateeq, callBack: MyHttpCallBack<String>) {
        launchByCallBack({ mService.polishingTranslate(mPolishingTranslateeq) }, false, callBack)
    }

}
