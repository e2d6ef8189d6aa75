/*
 * Popup callback whose onDismiss only passes through to the SimpleCallback base behaviour and adds
 * nothing.
 */
package com.alvenia.ielts.words

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class WordsDetailsFragmentInitListerClosure6x1 internal constructor() : SimpleCallback() {
    override fun onDismiss(popupView: BasePopupView) {
        super.onDismiss(popupView)
    }
}
