/*
 * Shows one screen with four tabs, each paged to a FragmentAiPiGaiRecoder. The IDs read from the
 * intent in initView are handed to every tab's fragment, so they must be read before
 * initSubtitleTablayoutAndVp builds the fragments. A ViewPager2 holds the fragments, and
 * TabLayoutMediator keeps the selected tab and the visible page in step.
 */
package com.alvenia.ielts.ui.page

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.databinding.ActivityAiPigaiRecoderBinding
import com.alvenia.ielts.ui.adpater.MyViewPagerAdapter
import com.alvenia.ielts.ui.fragments.FragmentAiPiGaiRecoder
import com.alvenia.ielts.ui.viewmodel.ModelDetailViewModel
import com.alvenia.ielts.utils.initCenterTitle
import com.alvenia.ielts.utils.initCustomBar
import com.alvenia.ielts.utils.initRightTitle
import com.google.android.material.tabs.TabLayoutMediator

class PiGaiRecoderActivity : BaseVmActivity<ModelDetailViewModel>() {
    /**
     * Holds -1 when the launching intent lacks the extra, and is passed unchanged to every tab's
     * fragment, as is answerId.
     */
    var questionId: Long = 0
    var answerId: Long = 0

    private val viewBinding: ActivityAiPigaiRecoderBinding by lazy {
        ActivityAiPigaiRecoderBinding.inflate(layoutInflater)
    }

    override fun layoutView(): View {
        return viewBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.pigairecoder.root.setBackgroundColor(getColor(R.color.transparent))
        initCenterTitle(initRightTitle(initCustomBar(viewBinding.pigairecoder.toolbar) { _: Toolbar ->
            onBackPressed()
        }, ""), "批改记录")
        questionId = intent.getLongExtra("questionId", -1)
        answerId = intent.getLongExtra("answerId", -1)
    }

    /**
     * A title's position here decides which category index its fragment receives.
     */
    val titleStrip = arrayListOf("全部", "剑雅", "机经", "其它")
    override fun initData() {
        //初始化顶部分类选择
        initSubtitleTablayoutAndVp()

    }

    private fun initSubtitleTablayoutAndVp() {
        viewBinding.subtitleTablayout.removeAllTabs()
        val list = ArrayList<FragmentAiPiGaiRecoder>()
        titleStrip.forEachIndexed { index, s ->
            viewBinding.subtitleTablayout.addTab(viewBinding.subtitleTablayout.newTab().setText(s), index == 0)
            // The fragment gets index - 1, so the first tab passes -1 and the next three pass 0, 1
            // and 2.
            list.add(FragmentAiPiGaiRecoder.newInstance(questionId, answerId, index - 1))
        }
        viewBinding.vpOral.adapter = MyViewPagerAdapter(this@PiGaiRecoderActivity, list)
        // With four titles the limit is 3, so all pages stay alive.
        viewBinding.vpOral.offscreenPageLimit =
            if (titleStrip.size - 1 > 0) titleStrip.size - 1 else 1
        // Tab text comes from titleStrip by position, so titleStrip and the fragment list must
        // keep the same order.
        TabLayoutMediator(
            viewBinding.subtitleTablayout,
            viewBinding.vpOral,
            true,
            true
        ) { tab, position ->
            tab.text = titleStrip[position]
        }.attach()
    }

    override fun initLister() {
        initObserve()
    }

    private fun initObserve() {

    }
}
