/*
 * A popup callback whose only override, onDismiss, just calls the SimpleCallback behaviour and
 * adds nothing of its own.
 */
package com.alvenia.ielts.ui.fragments

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class OralQuestionFragmentNewShowShareDlgClosure internal constructor() : SimpleCallback() {

    override fun onDismiss(popupView: BasePopupView?) {
        super.onDismiss(popupView)
    }

}
