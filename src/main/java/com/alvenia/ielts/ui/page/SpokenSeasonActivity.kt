/*
 * Shows a two-page swipeable screen of SpokenSeasonFragment instances, made with arguments 1 and
 * 2, tied to a tab strip whose labels come from titles by position. initLister wires the back row
 * and the llGetPdf row.
 */
package com.alvenia.ielts.ui.page

import android.os.Bundle
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.databinding.ActivitySpokenSeasonBinding
import com.alvenia.ielts.ui.adpater.MyViewPagerAdapter
import com.alvenia.ielts.ui.fragments.SpokenSeasonFragment
import com.alvenia.ielts.ui.viewmodel.SpokenSeasonModel
import com.alvenia.ielts.utils.WXUtil
import com.alvenia.ielts.utils.click
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class SpokenSeasonActivity: BaseVmActivity<SpokenSeasonModel>() {
    private val viewBinding by lazy { ActivitySpokenSeasonBinding.inflate(layoutInflater) }
    val wxUtil by lazy { WXUtil(mContext) }
    private val titles: ArrayList<String> = ArrayList<String>()
    /**
     * Each title's index must match its fragment's pager position, because the tab mediator reads
     * it by position.
     */
    init { titles.addAll(arrayListOf("当季新题","保留话题")) }
    override fun layoutView() = viewBinding.root

    override fun initView(savedInstanceState: Bundle?) {

        // With a limit of 1 and only two pages, both fragments stay alive once the pager is shown.
        viewBinding.vpSpokenSeason.offscreenPageLimit = 1
        viewBinding.vpSpokenSeason.adapter = MyViewPagerAdapter(this,arrayListOf(
            SpokenSeasonFragment.newInstance(1),SpokenSeasonFragment.newInstance(2)))
        // The two true flags turn on auto-refresh of tabs when the adapter changes and smooth
        // scrolling on tab taps.
        TabLayoutMediator(viewBinding.spokenSeasonTablayout, viewBinding.vpSpokenSeason, true, true) { tab: TabLayout.Tab, position: Int ->
            tab.text = titles[position] }.attach()

    }

    override fun initData() {

    }

    override fun initLister() {
        viewBinding.llToobarBack.click { onBackPressed() }
        // wxUtil is built lazily from mContext on the first tap.
        viewBinding.llGetPdf.click { wxUtil.jump2WX() }
    }

}
