/*
 * Shows one collection's wrong answers as two swipeable tabs, each a ListenReadWrongFragment built
 * from the same collection with type 1 or 2. initView reads the CollectionBean from the intent,
 * sets a toolbar title built from its name and count, and then links the pager to the tab layout.
 */
package com.alvenia.ielts.ui.page

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.alvenia.ielts.base.BaseActivity
import com.alvenia.ielts.bean.CollectionBean
import com.alvenia.ielts.databinding.ActivityMyCollectionBinding
import com.alvenia.ielts.ui.adpater.MyViewPagerAdapter
import com.alvenia.ielts.ui.fragments.ListenReadWrongFragment
import com.alvenia.ielts.utils.initCenterTitle
import com.alvenia.ielts.utils.initCustomBar
import com.alvenia.ielts.utils.initRightTitle
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class ListenReadWrongActivity : BaseActivity() {
    private lateinit var mCollectionBean: CollectionBean
    private val viewBinding: ActivityMyCollectionBinding by lazy { ActivityMyCollectionBinding.inflate(layoutInflater) }
    private val titles = arrayListOf("剑雅", "机经")

    override fun initView(savedInstanceState: Bundle?) {
        // Throws if the launching intent has no collectionBean extra, so callers must always
        // supply it.
        mCollectionBean = intent.getParcelableExtra<CollectionBean>("collectionBean")!!
        viewBinding.collectionToolbar.toolbar.initCustomBar {
            onBackPressed()
        }.initRightTitle("").initCenterTitle(mCollectionBean.name + "错题本(" + mCollectionBean.count + ")")
        viewBinding.vpCollection.offscreenPageLimit = 1
        viewBinding.vpCollection.adapter = MyViewPagerAdapter(
            this,
            arrayListOf<Fragment>(
                ListenReadWrongFragment.newInstance(mCollectionBean, 1),
                ListenReadWrongFragment.newInstance(mCollectionBean, 2),
            )
        )
        // Each tab's text comes from titles at the same position, so titles must match the
        // fragment list in length and order.
        TabLayoutMediator(viewBinding.collectionTablayout, viewBinding.vpCollection, true,
            true) { tab: TabLayout.Tab, position: Int -> tab.text = titles[position] }.attach()
    }

    override fun initLister() {

    }

    override fun initData() {

    }

    override fun layoutView(): View {
        return viewBinding.root
    }
}
