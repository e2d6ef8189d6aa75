/*
 * A popup callback whose show and dismiss hooks only call SimpleCallback's own, so the popup keeps
 * its default behaviour.
 */
package com.alvenia.ielts.ui.fragments

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class ForeignDemonstrationFragmentInitListerOnSuccessClosure4x1x1: SimpleCallback() {
    override fun beforeDismiss(popupView: BasePopupView?) {
        super.beforeDismiss(popupView)
    }

    override fun beforeShow(popupView: BasePopupView?) {
        super.beforeShow(popupView)
    }

}
