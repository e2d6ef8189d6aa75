/*
 * Shows design data as swipeable pages with tabs. initData asks the view model for the data, and
 * the observer set in initLister turns each group in the response into one DesignDataFragment,
 * with the group's name as its tab title. Fragments and titles are added in the same loop, so
 * index N in both lists refers to the same group, and the mediator's lookup into titles matches
 * the adapter page at that position.
 */
package com.alvenia.ielts.ui.page

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.databinding.ActivityAllDesignDataBinding
import com.alvenia.ielts.ui.adpater.MyViewPagerAdapter
import com.alvenia.ielts.ui.fragments.DesignDataFragment
import com.alvenia.ielts.ui.viewmodel.AllDesignDataViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class AllDesignDataActivity : BaseVmActivity<AllDesignDataViewModel>() {

    private val fragments = arrayListOf<Fragment>()
    private val titles = arrayListOf<String>()
    private val viewBinding by lazy {
        ActivityAllDesignDataBinding.inflate(layoutInflater)
    }
    override fun layoutView(): View = viewBinding.root
    override fun initView(savedInstanceState: Bundle?) {
        // The back button sits inside the included toolbar layout, so it is looked up by id there
        // rather than through the binding.
        viewBinding.alldesigndadtaToolbar.findViewById<LinearLayout>(R.id.llToobarBack).setOnClickListener { onBackPressed() }
    }

    override fun initData() {
        mViewModel.getDesignData()
    }

    override fun initLister() {
        mViewModel.mDesignDataResp.observe(this) {
            it.forEach {
                fragments.add(DesignDataFragment.newInstance(it))
                titles.add(it.name)
            }
            mMyViewPagerAdapter = MyViewPagerAdapter(this, fragments)
            //设置适配器
            viewBinding.vpDesign.apply {
                adapter = mMyViewPagerAdapter
                // ViewPager2 rejects a limit of 0, so an empty response falls back to 1. Otherwise
                // every page stays alive: 4 groups give a limit of 4, and swiping never recreates
                // a fragment.
                offscreenPageLimit = if (titles.size == 0) 1 else titles.size
            }
            //绑定
            TabLayoutMediator(
                viewBinding.designTablayout,
                viewBinding.vpDesign,
                true,
                true
            ) { tab: TabLayout.Tab, position: Int ->
                tab.text = titles[position]
            }.attach()
        }
    }

    /**
     * Assigned only inside the data observer, so reading it before the first response arrives
     * throws.
     */
    lateinit var mMyViewPagerAdapter: MyViewPagerAdapter
}
