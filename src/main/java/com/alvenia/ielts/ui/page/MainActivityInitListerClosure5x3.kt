/*
 * Runs as a suspend block for MainActivity: it starts the version check, whose callback fetches
 * the pop list only when the "uminit" preference is "1", and it shows a PrivacyDialog while that
 * flag is not "1". The dialog's agree button stores "1" and then sets up QiNiu, OAID, one-login
 * and push.
 */
package com.alvenia.ielts.ui.page

import com.alvenia.ielts.App
import com.alvenia.ielts.network.QiNiuService
import com.alvenia.ielts.network.QiNiuWrapper
import com.alvenia.ielts.ui.dialog.PrivacyDialog
import com.alvenia.ielts.utils.PushHelper
import com.alvenia.ielts.utils.expendTouchArea
import com.alvenia.ielts.utils.getDp
import kotlinx.coroutines.CoroutineScope

// Checks for a new version, then asks for privacy consent until the user has agreed once
internal class MainActivityInitListerClosure5x3(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An exception thrown while starting the version check is ignored, so the consent check
        // below still runs.
        try {
            activity.checkVersion {
                if (activity.sharedPreferencesHelper.getSharedPreference("uminit", "") == "1") {
                    activity.mViewModel.getPopList_2()
                }
            }
        } catch (e: Exception) {
        }

        if (activity.sharedPreferencesHelper.getSharedPreference("uminit", "") != "1") {
            val dialog = PrivacyDialog(activity)
            dialog.view.icon.expendTouchArea(with(activity) { 10.getDp() })
            dialog.setAgreeButtonClick {
                App.mQiNiuService = QiNiuService(QiNiuWrapper.sharedWrapper())
                activity.sharedPreferencesHelper.put("uminit", "1")
                App.instance.initOAID()
                App.instance.initOneLogin()
                PushHelper.init(activity.applicationContext)
            }
            dialog.show()
        }
    }
}
