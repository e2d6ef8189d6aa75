/*
 * Handles clicks in the update bottom dialog. Position 1 opens an app store, or the version's
 * download link when no store is found, and every click dismisses the dialog.
 */
package com.alvenia.ielts.ui.page

import android.content.Intent
import android.net.Uri
import android.view.View
import com.alvenia.ielts.bean.VerBean
import com.alvenia.ielts.ui.dialog.TcBottomDlg
import com.alvenia.ielts.utils.AppStoreUtils

class MainActivityInitListerClosure5x5x1 internal constructor(
    private val activity: MainActivity,
    private val ver: VerBean,
    private val dlg: TcBottomDlg,
): TcBottomDlg.BottomItemClick {
    override fun onBottomItemClick(v: View, p: Int) {
        if(p == 1) {
            val appStore = AppStoreUtils.getAppStoreIntent()//打开应用市场
            if (appStore != null) {
                activity.startActivity(appStore)
            } else {
                // With no app-store intent available, the download URL from VerBean is opened with
                // a plain ACTION_VIEW intent.
                val download = ver.download
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(download)
                activity.startActivity(intent)
            }
        }
        dlg.dismiss()
    }
}
