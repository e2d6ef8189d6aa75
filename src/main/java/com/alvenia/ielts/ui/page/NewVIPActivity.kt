package com.alvenia.ielts.ui.page

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.ui.view.VIPScreen
import com.alvenia.ielts.ui.viewmodel.VIPViewModel

/**
 * 会员中心：Compose 页面 VIPScreen（套餐、权益、购买、激活）
 */
class NewVIPActivity : BaseVmActivity<VIPViewModel>() {

    override fun layoutView(): View = ComposeView(this).apply {
        setContent { VIPScreen(backClick = { finish() }, viewModel = mViewModel) }
    }

    override fun initView(savedInstanceState: Bundle?) {}
}
