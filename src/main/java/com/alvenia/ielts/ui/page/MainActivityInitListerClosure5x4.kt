/*
 * Popup callback whose dismiss handler only passes through to the SimpleCallback base behaviour.
 */
package com.alvenia.ielts.ui.page

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class MainActivityInitListerClosure5x4 internal constructor() : SimpleCallback() {
    override fun onDismiss(popupView: BasePopupView?) {
        super.onDismiss(popupView)
    }
}
