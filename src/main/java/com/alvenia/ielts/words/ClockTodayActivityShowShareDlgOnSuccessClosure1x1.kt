/*
 * When a popup using this callback is dismissed, it also dismisses the given top popup if that
 * popup is still showing.
 */
package com.alvenia.ielts.words

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class ClockTodayActivityShowShareDlgOnSuccessClosure1x1 internal constructor(private val topDlg: BasePopupView) : SimpleCallback() {
    override fun onDismiss(popupView: BasePopupView) {
        super.onDismiss(popupView)
        if (topDlg.isShow) {
            topDlg.dismiss()
        }
    }
}
