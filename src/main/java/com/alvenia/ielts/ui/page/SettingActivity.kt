/*
 * Runs the settings screen. initView shows the cache size, hides sign-out when no userId is
 * stored, and sets the personalised-service switch from the stored "switch" value. initLister then
 * builds three confirmation dialogs, for clearing the cache, account deletion through logOut and
 * sign-out through signOut. It also observes the view model's results and opens documents either
 * in an external viewer or in BaseWebActivity.
 */
package com.alvenia.ielts.ui.page

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.common.Constant
import com.alvenia.ielts.ui.dialog.BaseDialog
import com.alvenia.ielts.ui.view.SettingView
import com.alvenia.ielts.ui.viewmodel.SettingViewModel
import com.alvenia.ielts.utils.CacheUtil
import com.alvenia.ielts.utils.MyCacheUtil
import com.alvenia.ielts.utils.toBundle

class SettingActivity : BaseVmActivity<SettingViewModel>() {
    val view by lazy { SettingView(this) }
    override fun layoutView(): View {
        return view
    }

    override fun initView(savedInstanceState: Bundle?) {
        view.clearCache.setRightText(CacheUtil.getCacheSize(this))
        val userInfo = MyCacheUtil.userInfo
        // A null or empty userId counts as signed out, so the sign-out row is hidden.
        view.signOut.visibility = if (userInfo.userId.isNullOrEmpty()) View.GONE else View.VISIBLE
        view.messageNotification.visibility = View.GONE
        val stringValue = MyCacheUtil.getStringValue("switch")

        // Only the exact string "1" turns the switch on; a missing or any other value leaves it
        // off.
        view.personalizedService.switch.isChecked = "1" == stringValue
    }

    override fun initLister() {
        view.back.setOnClickListener {
            finish()
        }
        // Each toggle stores "1" or "0" at once, the same values initView reads back.
        view.personalizedService.switch.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                MyCacheUtil.saveStringValue("switch", "1")
            } else {
                MyCacheUtil.saveStringValue("switch", "0")
            }
        }

        // Each dialog is built once here and shown again on every click.
        val dialog = BaseDialog(this)
        dialog.view.title.text = "是否清理缓存"
        dialog.view.content.text = "请确认是否清理缓存，一旦清理无法恢复"
        dialog.view.confirm.setOnClickListener {
            dialog.dismiss()
            CacheUtil.clearCache(this)
            // The label is set to "0B" directly and is not measured again after clearing.
            view.clearCache.setRightText("0B")
        }
        view.clearCache.setOnClickListener {
            dialog.show()
        }

        val dialog1 = BaseDialog(this)
        dialog1.view.confirm.setOnClickListener {
            // Local user info is cleared right after the request is sent, without waiting for
            // logOutData; that observer only shows a toast.
            mViewModel.logOut()
            dialog1.dismiss()
            MyCacheUtil.clearUserInfo()
        }
        view.destroyUser.setOnClickListener {
            dialog1.show()
        }
        val dialog2 = BaseDialog(this)
        dialog2.view.title.text = getString(R.string.hintstr)
        dialog2.view.content.text = getString(R.string.whether_to_logout)
        dialog2.view.confirm.setOnClickListener {
            mViewModel.signOut()
            dialog2.dismiss()
        }
        view.signOut.setOnClickListener {
            dialog2.show()
        }
        // Sign-out clears the token and user info only after the view model reports success, then
        // closes the screen.
        mViewModel.signOutData.observe(this) {
            showToast(getString(R.string.loginoutok))
            MyCacheUtil.setToken("")
            MyCacheUtil.clearUserInfo()
            finish()
        }
        mViewModel.logOutData.observe(this) {
             showToast(getString(R.string.finish_logout))
        }
        view.treed.setOnClickListener {
            // These links open through ACTION_VIEW, so the device's handler for the URI shows
            // them, not BaseWebActivity.
            val uri =
                "https://docs.example/doc/sharing-list".toUri()
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
        view.geInfo.setOnClickListener {
            val uri =
                "https://docs.example/doc/info-list".toUri()
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
        view.privacyUser.setOnClickListener {
            // The title, URL and showButton flag go into the intent as extras through toBundle.
            val map = mapOf(
                "title" to "隐私政策",
                "url" to Constant.privacyUrl,
                "showButton" to false
            )
            // An ActivityNotFoundException or NullPointerException is caught and ignored, so the
            // click then does nothing.
            try {
                val intent = Intent(this, BaseWebActivity::class.java)
                if (map.isNotEmpty()) {
                    intent.putExtras(map.toBundle())
                }
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            } catch (e: NullPointerException) {
            }
        }
        // Same flow as the privacy policy, but with a fixed agreement URL instead of
        // Constant.privacyUrl.
        view.userAgreement.setOnClickListener {
            val map = mapOf(
                "title" to "用户协议",
                "url" to "https://agreements.example/h5x/userAgreement.html",
                "showButton" to false
            )
            try {
                val intent = Intent(this, BaseWebActivity::class.java)
                if (map.isNotEmpty()) {
                    intent.putExtras(map.toBundle())
                }
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            } catch (e: NullPointerException) {
            }
        }
    }
}
