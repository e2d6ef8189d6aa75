/*
 * Shows a positioned popup that only inflates fragment_daka_share_dialog. onCreate wires no
 * listeners, so the layout only displays content.
 */
package com.alvenia.ielts.ui.dialog

import android.content.Context
import com.alvenia.ielts.R
import com.lxj.xpopup.core.PositionPopupView

class DakaShareDlg(val mContext: Context): PositionPopupView(mContext) {
     override fun getImplLayoutId(): Int {
        return R.layout.fragment_daka_share_dialog
    }

    override fun onCreate() {

    }

}
