/*
 * Registers a popup callback whose dismiss handler only defers to the base SimpleCallback
 * behaviour.
 */
package com.alvenia.ielts.ui.page

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class LoginActivityInitListerClosure1x1: SimpleCallback() {
    override fun onDismiss(popupView: BasePopupView?) {
        super.onDismiss(popupView)
    }
}
