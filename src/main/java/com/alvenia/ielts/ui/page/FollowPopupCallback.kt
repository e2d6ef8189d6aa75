/*
 * Popup lifecycle callback given to the XPopup builder for the VIP dialog; both hooks only defer
 * to the SimpleCallback defaults.
 */
package com.alvenia.ielts.ui.page

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class FollowPopupCallback :
    SimpleCallback() {

        override fun beforeShow(popupView: BasePopupView?) {
            super.beforeShow(popupView)
        }

        override fun beforeDismiss(popupView: BasePopupView?) {
            super.beforeDismiss(popupView)
        }
    }
