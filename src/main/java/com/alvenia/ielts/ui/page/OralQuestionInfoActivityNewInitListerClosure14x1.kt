/*
 * An XPopup callback whose show and dismiss hooks only defer to the SimpleCallback defaults,
 * adding no behaviour of its own.
 */
package com.alvenia.ielts.ui.page

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class OralQuestionInfoActivityNewInitListerClosure14x1 internal constructor() : SimpleCallback() {
    override fun beforeDismiss(popupView: BasePopupView?) {
        super.beforeDismiss(popupView)
    }

    override fun beforeShow(popupView: BasePopupView?) {
        super.beforeShow(popupView)
    }
}
