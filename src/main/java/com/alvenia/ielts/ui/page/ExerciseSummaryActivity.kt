/*
 * Shows two SummaryFragment pages in a ViewPager with linked tabs, and picks the starting tab from
 * the "modelType" intent extra. The fragment built with 4 sits under the first title and the one
 * built with 2 under the second.
 */
package com.alvenia.ielts.ui.page

import android.os.Bundle
import android.view.View
import com.alvenia.ielts.base.BaseActivity
import com.alvenia.ielts.databinding.ActivityExerciseSummaryBinding
import com.alvenia.ielts.ui.adpater.MyViewPagerAdapter
import com.alvenia.ielts.ui.fragments.SummaryFragment
import com.alvenia.ielts.utils.click
import com.google.android.material.tabs.TabLayoutMediator

class ExerciseSummaryActivity : BaseActivity() {
    private val titles = arrayListOf("听力", "阅读")
    private var modelType = 4
    private val viewBinding by lazy { ActivityExerciseSummaryBinding.inflate(layoutInflater) }

    override fun layoutView(): View {
        return viewBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // With no extra, the default 4 is kept and the first tab stays selected.
        modelType = intent.getIntExtra("modelType", modelType)
        // With only two pages, a limit of 1 keeps both fragments alive while the user switches
        // tabs.
        viewBinding.vpSummary.offscreenPageLimit = 1
        viewBinding.vpSummary.adapter = MyViewPagerAdapter(
            this,
            arrayListOf(
                SummaryFragment.newInstance(4),
                SummaryFragment.newInstance(2)
            )
        )
        // Titles are read by position, so their order must match the fragment list passed to the
        // adapter.
        TabLayoutMediator(viewBinding.summaryTablayout, viewBinding.vpSummary, true, true) { tab, position ->
            tab.text = titles[position]
        }.attach()
        // model type 2 opens on the second tab
        if( 2 == modelType) {
            // Only 2 moves to page 1; any other value, such as 4 or 3, stays on page 0.
            viewBinding.vpSummary.setCurrentItem(1,true)
        }
    }

    override fun initData() {
    }

    override fun initLister() {
        viewBinding.llToobarBack.click {
            onBackPressed()
        }
    }

}
