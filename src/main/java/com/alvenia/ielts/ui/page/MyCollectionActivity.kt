/*
 * Hosts two CollectionFragment pages, newInstance(1) and newInstance(2), in a ViewPager2 linked to
 * a TabLayout. Tab titles are taken from titles by position, so titles and the fragment list must
 * stay the same length and order.
 */
package com.alvenia.ielts.ui.page

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.alvenia.ielts.base.BaseActivity
import com.alvenia.ielts.databinding.ActivityMyCollectionBinding
import com.alvenia.ielts.ui.adpater.MyViewPagerAdapter
import com.alvenia.ielts.ui.fragments.CollectionFragment
import com.alvenia.ielts.utils.initCenterTitle
import com.alvenia.ielts.utils.initCustomBar
import com.alvenia.ielts.utils.initRightTitle
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 收藏 / 错题本：两个标签页，各列出按题型分的类别；带 wrongFlag 打开时停在错题本
 */
class MyCollectionActivity : BaseActivity() {
    private val viewBinding by lazy { ActivityMyCollectionBinding.inflate(layoutInflater) }
    private val titles = arrayListOf("我的收藏", "错题本")

    override fun layoutView(): View = viewBinding.root

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.collectionToolbar.toolbar.initCustomBar { onBackPressed() }
            .initRightTitle("").initCenterTitle("收藏/错题本")
        viewBinding.vpCollection.adapter = MyViewPagerAdapter(
            this,
            arrayListOf<Fragment>(CollectionFragment.newInstance(1), CollectionFragment.newInstance(2))
        )
        // attach() requires the pager's adapter to be set already, which is why the adapter is
        // assigned first.
        TabLayoutMediator(viewBinding.collectionTablayout, viewBinding.vpCollection) { tab, position ->
            tab.text = titles[position]
        }.attach()
        // Only the presence of the key is checked, so any value, even false, opens the second
        // page.
        if (intent.hasExtra("wrongFlag")) {
            // false jumps straight to the page without the scroll animation.
            viewBinding.vpCollection.setCurrentItem(1, false)
        }
    }
}
