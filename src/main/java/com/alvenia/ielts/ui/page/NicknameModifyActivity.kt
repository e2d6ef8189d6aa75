/*
 * Edits the nickname. The field is prefilled from the cached user info, and save trims the input,
 * rejects it if empty, then sends an UpdateUserReq with only nickName set. When mUpdateData emits,
 * the cached user info gets the nickname that was sent, is stored again, is posted on the
 * "UserInfoBean" DataBus channel, and the screen finishes.
 */
package com.alvenia.ielts.ui.page

import android.os.Bundle
import android.view.View
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.bean.UserInfoBean
import com.alvenia.ielts.databinding.ActivityNicknameModifyBinding
import com.alvenia.ielts.network.resp.UpdateUserReq
import com.alvenia.ielts.ui.viewmodel.UserModifyViewModel
import com.alvenia.ielts.utils.DataBus
import com.alvenia.ielts.utils.MyCacheUtil
import com.alvenia.ielts.utils.click

/**
 * 修改昵称：保存后更新缓存的用户信息并通知其他页面
 */
class NicknameModifyActivity : BaseVmActivity<UserModifyViewModel>() {
    private val viewBinding by lazy { ActivityNicknameModifyBinding.inflate(layoutInflater) }
    /**
     * Holds the value that was sent, so the response observer writes exactly that value and not
     * the field's current text.
     */
    private var nickName = ""

    override fun layoutView(): View = viewBinding.root

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.niknameModifytoolbar.toolbarTitle.text = "修改昵称"
        viewBinding.niknameModifytoolbar.toolbarRight.text = "保存"
        viewBinding.shInputNickName.setText(MyCacheUtil.getUserInfo().nickName)
    }

    override fun initLister() {
        viewBinding.niknameModifytoolbar.llToobarBack.click { onBackPressed() }
        viewBinding.niknameModifytoolbar.toolbarRight.click {
            nickName = viewBinding.shInputNickName.text.toString().trim()
            if (nickName.isEmpty()) {
                showToast("请输入昵称")
                // Stops here, so no request is sent for empty input.
                return@click
            }
            mViewModel.appUpdateUser(UpdateUserReq().also { it.nickName = nickName })
        }
        mViewModel.mUpdateData.observe(this) {
            val userInfo = MyCacheUtil.getUserInfo()
            // Reads the stored field rather than the input, so edits made after tapping save do
            // not reach the cache.
            userInfo.nickName = nickName
            MyCacheUtil.setUserInfo(userInfo)
            DataBus.with<UserInfoBean>("UserInfoBean").postStickyData(userInfo)
            finish()
        }
    }
}
