/*
 * Holds one helper that turns a dialog's card view into a Bitmap through MyDrawableHelper.
 */
package com.alvenia.ielts.words

import android.graphics.Bitmap
import com.alvenia.ielts.utils.MyDrawableHelper

object ClockActivity {

    // 分享图：打卡弹窗的卡片部分
    fun getShareBitmap(dlg: ClockDlg): Bitmap = MyDrawableHelper.createBitmapFromView(dlg.dlgClockInfo)
}
