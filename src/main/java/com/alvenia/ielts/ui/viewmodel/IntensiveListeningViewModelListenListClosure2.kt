/*
 * Lazy initializer for listenList: creates a new, empty list of XmlResultBean.
 */
package com.alvenia.ielts.ui.viewmodel

import com.alvenia.ielts.bean.xmlbean.XmlResultBean

internal object IntensiveListeningViewModelListenListClosure2 : Function0<ArrayList<XmlResultBean>> {
    override operator fun invoke(): ArrayList<XmlResultBean> = arrayListOf()
}
