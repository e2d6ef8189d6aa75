/*
 * A two-part theme browser with pill-style headers, where the chosen part gets a rounded dark
 * background and white bold text. Choosing a part fetches its themes and stores the module key in
 * mName. Each delivered list rebuilds the theme tabs and OralFragmentNew pages, and it is copied
 * into theams_ together with its leading "全部" entry. The filter button reads both fields to open
 * ChaPartActivity for the current module and the theme on the visible page, and a dismissible
 * guide banner leads to ZhiNanActivity.
 */
package com.alvenia.ielts.ui.page

import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.bean.TabItemBean
import com.alvenia.ielts.bean.ThemeBean
import com.alvenia.ielts.databinding.ActivityOralModelDetailNewBinding
import com.alvenia.ielts.ui.adpater.MyViewPagerAdapter
import com.alvenia.ielts.ui.fragments.OralFragmentNew
import com.alvenia.ielts.ui.viewmodel.ModelDetailViewModel
import com.alvenia.ielts.utils.click
import com.google.android.material.tabs.TabLayoutMediator

class OralModelDetailActivityNew : BaseVmActivity<ModelDetailViewModel>() {
    private val viewBinding: ActivityOralModelDetailNewBinding by lazy {
        ActivityOralModelDetailNewBinding.inflate(layoutInflater)
    }
    override fun layoutView(): View = viewBinding.root

    private val topTabList = ArrayList<TabItemBean>()
    private var currentPartIndex = 0
    /**
     * Module key of the current part, "Part1" or "Part2&3", set in getTitleDatas and sent to
     * ChaPartActivity.
     */
    private var mName = ""
    /**
     * Mirror of the current tab list including "全部" at index 0, so a ViewPager2 position indexes
     * straight into it.
     */
    private val theams_ = ArrayList<ThemeBean>()
    @RequiresApi(Build.VERSION_CODES.M)
    override fun initView(savedInstanceState: Bundle?) {
        topTabList.clear()
        topTabList.add(TabItemBean(mContext.getString(R.string.pOne), 0))
        topTabList.add(TabItemBean(mContext.getString(R.string.pTwo), 1))
        // Each pass resets both backgrounds, so the last pass leaves Part 2 highlighted;
        // setTabStatus(0) below overrides that.
        topTabList.forEachIndexed { p, bean ->
            if (p == 0) {
                viewBinding.tabModelDetail.tv1.text = bean.tabName
                viewBinding.tabModelDetail.llPart1.setBackgroundResource(R.drawable.bg_black_round_10dp)
                viewBinding.tabModelDetail.llPart2.setBackgroundResource(0)

            } else {
                viewBinding.tabModelDetail.tv2.text = bean.tabName
                viewBinding.tabModelDetail.llPart1.setBackgroundResource(0)
                viewBinding.tabModelDetail.llPart2.setBackgroundResource(R.drawable.bg_black_round_10dp)



            }
        }
        // Styles Part 1 as selected and starts the Part1 fetch, the same as tapping its header.
        setTabStatus(0)


    }

    private fun getTitleDatas(type: Int) {
        if (type == 0) {
            mViewModel.getThemeBeanData("Part1")
            mName = "Part1"
        } else {
            mViewModel.getThemeBeanData("Part2&3")
            mName = "Part2&3"
        }
        currentPartIndex = type
    }

    private fun initSubtitleTablayoutAndVp(theams: ArrayList<ThemeBean>) {
        // 1. 获取列表数据
        val tabList = theams
        // Cleared before the tabs are rebuilt so the mirror never mixes two parts' themes; it is
        // refilled after the loop, once "全部" has been inserted.
        theams_.clear()
        // 2. 清空旧数据 (适用于切换 Part 时刷新)
        viewBinding.subtitleTablayout.removeAllTabs()

        tabList.add(0, ThemeBean("全部", -1, "全部")) // 添加一个特殊的 ID 或标记

        // 3. 动态添加 TabItem
        val fragmentList = ArrayList<OralFragmentNew>()
        tabList.forEachIndexed { index, bean ->
            // 动态创建 Tab
            val tab = viewBinding.subtitleTablayout.newTab().setText(bean.theme)
            viewBinding.subtitleTablayout.addTab(tab, index == 0) // 默认选中第一个
            // 4. 初始化 Fragment
            fragmentList.add(
                OralFragmentNew.newInstance(
                    bean,
                    if (currentPartIndex == 0) "Part1" else "Part2&3"
                )
            )
        }
        // Copied after the insert, so indices here match pager positions: with themes A and B,
        // position 0 is "全部", 1 is A and 2 is B.
        theams_.addAll(tabList)

        // 5. 绑定适配器
        val vpAdapter = MyViewPagerAdapter(this as AppCompatActivity, fragmentList)
        viewBinding.vpOral.apply {
            adapter = vpAdapter
            // Three entries give a limit of 2, so all pages stay built; a single entry still gets
            // 1 because ViewPager2 does not take 0.
            offscreenPageLimit =
                if (tabList.size > 1) tabList.size - 1 else 1 // 缓存所有页面
        }

        // 6. 绑定 TabLayout 和 ViewPager2
        // autoRefresh 设为 true，表示数据改变时自动更新
        TabLayoutMediator(
            viewBinding.subtitleTablayout,
            viewBinding.vpOral,
            true, // autoRefresh
            true  // 平滑滚动
        ) { tab, position ->
            tab.text = tabList[position].theme // 给每个 Tab 设置文字
        }.attach()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun initLister() {
        viewBinding.closeZhinan.setOnClickListener {
            viewBinding.llZhinan.visibility = View.GONE
        }
        viewBinding.tabModelDetail.ivCha.setOnClickListener {
            val intent =Intent(mContext, ChaPartActivity::class.java)
            intent.putExtra("module", mName)
            // The "全部" tab (id -1) means no theme filter
            val current = theams_.getOrNull(viewBinding.vpOral.currentItem)
            // If no list has arrived yet, getOrNull gives null and theme is sent empty, as it is
            // on position 0; on position 2 with themes A and B it is "B".
            if (current == null || current.id==-1){
                intent.putExtra("theme", "")
            }else{
                intent.putExtra("theme", current.theme)

            }
            startActivity(intent)

        }
        initObserve()
        viewBinding.tabModelDetail.llToobarBack.click { onBackPressed() }
        viewBinding.tabModelDetail.llPart1.setOnClickListener {
            setTabStatus(0)
        }
        viewBinding.tabModelDetail.llPart2.setOnClickListener {
            setTabStatus(1)
        }
        viewBinding.llZhinan.setOnClickListener {
            startActivity(Intent(mContext, ZhiNanActivity::class.java).apply {
                putExtra("postion", 0)
            })
        }
    }

    private fun initObserve() {
        // Each delivery rebuilds tabs, pages and theams_ together, so the filter button reads the
        // list of the part loaded last.
        mViewModel.mThemeBeans.observe(this) {
            initSubtitleTablayoutAndVp(it)
        }

    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun setTabStatus(postion: Int) {
        viewBinding.tabModelDetail.apply {
            if (postion == 0) {
                viewBinding.tabModelDetail.llPart1.setBackgroundResource(R.drawable.bg_black_round_10dp)
                viewBinding.tabModelDetail.llPart2.setBackgroundResource(0)
                this.tv1.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                this.tv1.setTextColor(getColor(R.color.white))
                this.tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                this.tv2.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                this.tv2.setTextColor(getColor(R.color.c_141623))
                this.tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            } else {

                viewBinding.tabModelDetail.llPart1.setBackgroundResource(0)
                viewBinding.tabModelDetail.llPart2.setBackgroundResource(
                    R.drawable.bg_black_round_10dp
                )
                this.tv2.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                this.tv2.setTextColor(getColor(R.color.white))
                this.tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                this.tv1.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                this.tv1.setTextColor(getColor(R.color.c_141623))
                this.tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            }
        }
        getTitleDatas(postion)

    }

    override fun initData() {

    }


}
