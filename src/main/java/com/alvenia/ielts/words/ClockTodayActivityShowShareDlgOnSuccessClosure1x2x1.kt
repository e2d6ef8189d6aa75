/*
 * Handles taps in the share bottom sheet. Items 0 and 1 draw the clock dialog's dlgClockInfo view
 * into a bitmap and pass it to shareImage2Wx with 1 or 2. Every tap dismisses the sheet, including
 * positions with no share action.
 */
package com.alvenia.ielts.words

import android.view.View

import com.alvenia.ielts.ui.dialog.ShareBottomDlg
import com.alvenia.ielts.utils.MyDrawableHelper

class ClockTodayActivityShowShareDlgOnSuccessClosure1x2x1 internal constructor(
    private val activity: ClockTodayActivity,
    private val aDlg: ClockDlg,
    private val bottomDlg: ShareBottomDlg
) : ShareBottomDlg.BottomItemClick {
    override fun onBottomItemClick(v: View, p: Int) {
        when (p) {
            0 -> activity.wxUtil.shareImage2Wx(
                MyDrawableHelper.createBitmapFromView(aDlg.dlgClockInfo),
                1
            )

            1 -> activity.wxUtil.shareImage2Wx(
                MyDrawableHelper.createBitmapFromView(aDlg.dlgClockInfo),
                2
            )
        }
        bottomDlg.dismiss()
    }
}
