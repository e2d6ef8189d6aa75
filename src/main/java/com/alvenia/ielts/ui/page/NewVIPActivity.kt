/*
 * Compose host: it creates a VIPViewModel scoped to this activity and renders VIPScreen with it,
 * finishing the activity from the screen's back callback.
 */
package com.alvenia.ielts.ui.page

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.alvenia.ielts.base.BaseComposeActivity
import com.alvenia.ielts.ui.view.VIPScreen
import com.alvenia.ielts.ui.viewmodel.VIPViewModel

/**
 * 会员中心：Compose 页面 VIPScreen（套餐、权益、购买、激活）
 */
class NewVIPActivity : BaseComposeActivity() {
    /**
     * viewModels() keeps the same instance across configuration changes of this activity.
     */
    private val mViewModel: VIPViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { VIPScreen(backClick = { finish() }, viewModel = mViewModel) }
    }
}
