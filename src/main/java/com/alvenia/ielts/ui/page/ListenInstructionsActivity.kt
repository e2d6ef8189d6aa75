/*
 * Static screen: it inflates its layout through view binding and only configures the toolbar,
 * whose back action calls onBackPressed and whose centre title is "使用技巧".
 */
package com.alvenia.ielts.ui.page

import android.os.Bundle
import android.view.View
import com.alvenia.ielts.base.BaseActivity
import com.alvenia.ielts.databinding.ActivityListenInstructionsBinding
import com.alvenia.ielts.utils.initCenterTitle
import com.alvenia.ielts.utils.initCustomBar

/**
 * 精听-跟读使用技巧
 */
class ListenInstructionsActivity : BaseActivity() {

    /**
     * Inflated on first access, which is in layoutView.
     */
    private val viewBinding by lazy { ActivityListenInstructionsBinding.inflate(layoutInflater) }

    override fun layoutView(): View = viewBinding.root

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.listenInstructionToolbar.toolbar.initCustomBar {
            onBackPressed()
        }.initCenterTitle("使用技巧")
    }
}
