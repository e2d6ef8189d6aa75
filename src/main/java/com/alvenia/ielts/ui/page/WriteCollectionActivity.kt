/*
 * Shows the user's collected items in two tabs, each a WriteMachineClassicesFragment created with
 * argument 1 or 2. The CollectionBean from the intent key "collectionBean" supplies the toolbar's
 * centre title, its name followed by its count in brackets. A TabLayoutMediator keeps the tabs and
 * the pager in step.
 */
package com.alvenia.ielts.ui.page

import android.os.Bundle
import android.view.View
import com.alvenia.ielts.base.BaseActivity
import com.alvenia.ielts.bean.CollectionBean
import com.alvenia.ielts.databinding.ActivityMyCollectionBinding
import com.alvenia.ielts.ui.adpater.MyViewPagerAdapter
import com.alvenia.ielts.ui.fragments.WriteMachineClassicesFragment
import com.alvenia.ielts.utils.initCenterTitle
import com.alvenia.ielts.utils.initCustomBar
import com.alvenia.ielts.utils.initRightTitle
import com.google.android.material.tabs.TabLayoutMediator

class WriteCollectionActivity : BaseActivity() {
    private val viewBinding by lazy { ActivityMyCollectionBinding.inflate(layoutInflater) }
    override fun layoutView(): View {
        return viewBinding.root
    }
    private lateinit var mCollectionBean: CollectionBean
    private val titles = arrayListOf("剑雅","机经")
    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The `!!` throws if the "collectionBean" extra is missing.
        mCollectionBean = intent.getParcelableExtra<CollectionBean>("collectionBean")!!
        viewBinding.collectionToolbar.toolbar.initCustomBar {
            onBackPressed()
        }.initRightTitle(
            "",
        ).initCenterTitle(
            "${mCollectionBean.name}收藏(${mCollectionBean.count})"
        )
        //ViewPager
        viewBinding.vpCollection.offscreenPageLimit = 1
        // Fragment order must match titles: position 0 is argument 1, position 1 is argument 2.
        // With a limit of 1 and two pages, both stay alive.
        viewBinding.vpCollection.adapter = MyViewPagerAdapter(this, arrayListOf(
            WriteMachineClassicesFragment.newInstance(1),
            WriteMachineClassicesFragment.newInstance(2)
        ))
        //TabLayout
        TabLayoutMediator(
            viewBinding.collectionTablayout,
            viewBinding.vpCollection,
            true,
            true
        ) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }

    override fun initLister() {

    }
}
