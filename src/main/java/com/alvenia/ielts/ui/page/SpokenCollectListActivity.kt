/*
 * Shows the user's collected spoken-practice items. It takes a CollectionBean from the intent,
 * puts its count in the toolbar title and hosts an OralFragmentNew built with true in
 * fragment_container.
 */
package com.alvenia.ielts.ui.page

import android.os.Bundle
import android.view.View
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseActivity
import com.alvenia.ielts.bean.CollectionBean
import com.alvenia.ielts.databinding.ActivitySpokenCollectListBinding
import com.alvenia.ielts.ui.fragments.OralFragmentNew
import com.alvenia.ielts.utils.initCenterTitle
import com.alvenia.ielts.utils.initCustomBar
import com.alvenia.ielts.utils.initRightTitle

class SpokenCollectListActivity : BaseActivity() {

    private val viewBinding by lazy { ActivitySpokenCollectListBinding.inflate(layoutInflater) }
    private lateinit var collectionBean: CollectionBean

    override fun layoutView(): View {
        // The extra must be present or !! throws. It is read here because initView uses the
        // lateinit field.
        collectionBean = intent.getParcelableExtra<CollectionBean>("collectionBean")!!
        return viewBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Back in the toolbar calls onBackPressed, and the right title is left empty.
        viewBinding.collectionListToolbar.toolbar.initCustomBar {
            onBackPressed()
        }.initRightTitle("").initCenterTitle("口语收藏(${collectionBean.count})")


        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing one, so no duplicate is stacked.
        if (savedInstanceState == null) {
            val collectFragment = OralFragmentNew.newInstance(true)
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, collectFragment)
                .commit()
        }
    }
}
