/*
 * Adds a member lookup by subject and type, returning an Int through the callback.
 */
package com.alvenia.ielts.base

import com.alvenia.ielts.network.MyHttpCallBack

open class BaseOralViewModel : BaseViewModel() {


    fun findMembers(subject: Int, type: Int, callBack: MyHttpCallBack<Int>) {
        launchByCallBack({
            mService.findMembers(subject, type)
        }, false, callBack)
    }
}
