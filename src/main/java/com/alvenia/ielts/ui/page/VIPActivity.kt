/*
 * Shows a membership screen and activates membership with a code typed into a dialog. initView
 * draws the first state from MyCacheUtil.userInfo, and each userInfoBean value from the view model
 * updates that cache and switches the screen to the member layout.
 */
package com.alvenia.ielts.ui.page

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.alvenia.ielts.base.BaseActivity
import com.alvenia.ielts.ui.dialog.VIPDialog
import com.alvenia.ielts.ui.view.VIPActivityView
import com.alvenia.ielts.ui.viewmodel.VIPViewModel
import com.alvenia.ielts.utils.MyCacheUtil

class VIPActivity : BaseActivity() {
    val view by lazy { VIPActivityView(this) }

    val dialog by lazy { VIPDialog(this) }

    val viewModel by viewModels<VIPViewModel>()


    override fun layoutView(): View {
        return view
    }

    override fun initView(savedInstanceState: Bundle?) {
        // For members, the bottom area is hidden and the text is built as expireTime plus the
        // cached days count.
        if (MyCacheUtil.userInfo.isMember){
            view.hideBottom(true)
            view.showTime(MyCacheUtil.userInfo.expireTime+"到期，剩余${MyCacheUtil.userInfo.days}天")
        }else{
            view.hideBottom(false)
        }
    }

    override fun initLister() {
        // Each value posted here replaces the cached userInfo, closes the dialog and shows the
        // same member state that initView shows.
        viewModel.userInfoBean.observe(this){
            MyCacheUtil.userInfo = it
            ToastUtils.showShort("激活成功")
            dialog.dismiss()
            view.hideBottom(true)
            view.showTime(MyCacheUtil.userInfo.expireTime+"到期，剩余${MyCacheUtil.userInfo.days}天")
        }

        dialog.view.confirm.setOnClickListener {
            // Only codes of exactly 8 characters are sent, and any other length is ignored without
            // feedback.
            if (dialog.view.content.text.length == 8) {
                viewModel.activateMember(dialog.view.content.text.toString())
            }
        }
        view.activation.setOnClickListener {
            dialog.show()
        }
        view.back.setOnClickListener {
            finish()
        }
    }

}
