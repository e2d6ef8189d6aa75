/*
 * Shows a practice detail screen with two top tabs, order and question type, each filling a
 * sub-tab pager of ModeReadlInfoFragment pages from the view model. Choosing a top tab stores its
 * index in mainTabIndex, restyles both tabs and asks the view model for the matching list. The
 * mTypeBeans observer then rebuilds the sub-tabs and pages, pairing each page with the top tab
 * item at mainTabIndex. modelType comes from the intent and goes into every view-model call and
 * fragment.
 */
package com.alvenia.ielts.ui.page

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.Fragment
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.bean.TabItemBean
import com.alvenia.ielts.databinding.ActivityRedModelDetailBinding
import com.alvenia.ielts.ui.adpater.MyViewPagerAdapter
import com.alvenia.ielts.ui.fragments.ModeReadlInfoFragment
import com.alvenia.ielts.ui.viewmodel.ModelDetailViewModel
import com.alvenia.ielts.utils.Logger
import com.alvenia.ielts.utils.click
import com.google.android.material.tabs.TabLayoutMediator

class ReadModeDetailNetActivity:BaseVmActivity<ModelDetailViewModel>() {

    /**
     * Read by the mTypeBeans observer, so it must be set before the view model delivers a new
     * list.
     */
    private var mainTabIndex: Int = 0
    private var subTabIndex: Int = 0
    private var tabIndex: Int = 0
    private val viewBinding: ActivityRedModelDetailBinding by lazy {
        ActivityRedModelDetailBinding.inflate(layoutInflater)
    }
    private var modelType: Int = 4
    private val topTabList = java.util.ArrayList<TabItemBean>()
    override fun layoutView(): View {
        return viewBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Replaces the field's initial 4; a missing extra gives 1.
        modelType = intent.getIntExtra("modelType",1)
        tabIndex = intent.getIntExtra("tabIndex",0)

        viewBinding.tabModelDetail.ivCha.visibility = View.GONE
        // The second values, 1 and 2, equal what setTabStatus sends as i + 1 for positions 0 and
        // 1.
        topTabList.apply {
            clear()
            add(TabItemBean(mContext.getString(R.string.order), 1))
            add(TabItemBean(mContext.getString(R.string.qtype), 2))
        }
        // Fills both tab labels; the backgrounds set here are replaced by the setTabStatus call
        // below.
        topTabList.forEachIndexed { index, mainItemBean ->
            if (index == 0) {
                viewBinding.tabModelDetail.tv1.text = mainItemBean.tabName
                viewBinding.tabModelDetail.llPart1.setBackgroundResource(R.drawable.bg_black_round_10dp)
                viewBinding.tabModelDetail.llPart2.setBackgroundResource(0)
            } else {
                viewBinding.tabModelDetail.tv2.text = mainItemBean.tabName
                viewBinding.tabModelDetail.llPart1.setBackgroundResource(0)
                viewBinding.tabModelDetail.llPart2.setBackgroundResource(R.drawable.bg_black_round_10dp)
            }
        }
        resetIndex()
        setTabStatus(tabIndex)
    }

    override fun initData() {
        mViewModel.getPracticeBean(modelType)
    }

    override fun initLister() {
        viewBinding.closeZhinan.setOnClickListener {
            viewBinding.llZhinanRead.visibility = View.GONE
        }
        viewBinding.llZhinanRead.setOnClickListener {
            val intent = Intent(mContext, ZhiNanActivity::class.java)
            // The guide page gets a zero-based position, so modelType 1 sends 0.
            intent.putExtra("postion",modelType - 1)
            startActivity(intent)
        }
        viewBinding.tabModelDetail.llToobarBack.click {
            onBackPressed()
        }
        viewBinding.tabModelDetail.llPart1.setOnClickListener {
            resetIndex()
            setTabStatus(0)
        }
        viewBinding.tabModelDetail.llPart2.setOnClickListener {
            resetIndex()
            setTabStatus(1)
        }
        // Each emission replaces the sub-tabs and the adapter, so pages from the earlier top tab
        // are dropped; the !! throws on a null list.
        mViewModel.mTypeBeans.observe(this) {
            viewBinding.subtitleTablayout.removeAllTabs()
            val list = ArrayList<Fragment>()
            it!!.forEachIndexed { index, typeBean ->
                val tab = viewBinding.subtitleTablayout.newTab()
                    .setText(typeBean.name)
                viewBinding.subtitleTablayout.addTab(tab,index == 0)
                Logger.e("mainTopIndex->$mainTabIndex==${topTabList[mainTabIndex].tabIndex}")
                list.add(ModeReadlInfoFragment.newInstance(typeBean,topTabList[mainTabIndex],modelType))
            }
            val i = it.size - 1
            viewBinding.vpSpoken.adapter = MyViewPagerAdapter(this, list)
            // ViewPager2 rejects 0, so the limit stays at least 1: five types give 4, keeping
            // every page, while one or zero types give 1.
            viewBinding.vpSpoken.offscreenPageLimit = if (i > 0) i else 1
            // Attaching refills the tab strip from the adapter with each type's name and, with
            // autoRefresh on, keeps it in step with later adapter changes.
            TabLayoutMediator(viewBinding.subtitleTablayout,viewBinding.vpSpoken,true,true) { tab, position ->
                tab.text = it[position].name
            }.attach()
        }
    }

    /**
     * The chosen tab gets the dark rounded background and white bold text; the other loses its
     * background and gets normal weight in c_141623, both at 14sp.
     */
    private fun setTabStatus(i: Int) {
        mainTabIndex=i
        with(viewBinding.tabModelDetail) {
            if (i == 0) {
                viewBinding.tabModelDetail.llPart1.setBackgroundResource(R.drawable.bg_black_round_10dp)
                viewBinding.tabModelDetail.llPart2.setBackgroundResource(0)
                tv1.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tv1.setTextColor(getColor(R.color.white))
                tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                tv2.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                tv2.setTextColor(getColor(R.color.c_141623))
                tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            } else {
                viewBinding.tabModelDetail.llPart1.setBackgroundResource(0)
                viewBinding.tabModelDetail.llPart2.setBackgroundResource(R.drawable.bg_black_round_10dp)
                tv2.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tv2.setTextColor(getColor(R.color.white))
                tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                tv1.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                tv1.setTextColor(getColor(R.color.c_141623))
            }
        }
        // Called last, so mainTabIndex is already set when the resulting list reaches the
        // observer; position 0 asks for type 1 and position 1 for type 2.
        mViewModel.readType(i + 1,modelType)
    }

    /**
     * Clears both indexes before a top tab is chosen; setTabStatus sets mainTabIndex again right
     * after.
     */
    private fun resetIndex() {
        mainTabIndex = 0
        subTabIndex = 0
    }
}
