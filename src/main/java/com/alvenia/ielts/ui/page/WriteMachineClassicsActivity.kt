/*
 * Hosts a two-level tab screen: two header labels pick a main category, and the chosen one drives
 * a view-model request whose theme list becomes a row of sub tabs, each backed by a fragment in a
 * pager. setTabStatus styles the header, records mainTabIndex and asks mViewModel.readType for
 * data. The mTypeBeans observer registered in initObserve then rebuilds the sub tabs and pages.
 * subTabIndex follows the selected sub tab and seeds the drawer popup, whose item clicks select a
 * sub tab by position.
 */
package com.alvenia.ielts.ui.page

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.bean.TabItemBean
import com.alvenia.ielts.bean.ThemeBean
import com.alvenia.ielts.databinding.ActivityModelDetailXiezuoBinding
import com.alvenia.ielts.ui.adpater.MyViewPagerAdapter
import com.alvenia.ielts.ui.dialog.SpokenDrawerDlg
import com.alvenia.ielts.ui.fragments.WriteMachineClassicesFragment
import com.alvenia.ielts.ui.viewmodel.ModelDetailViewModel
import com.alvenia.ielts.utils.click
import com.alvenia.ielts.utils.getDp
import com.alvenia.ielts.widget.BaseTabSelectListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class WriteMachineClassicsActivity : BaseVmActivity<ModelDetailViewModel>() {
    /**
     * 0 means the first header label; setTabStatus and getTitleDatas treat any other value as the
     * second.
     */
    private var mainTabIndex = 0 //主标签index
    private var subTabIndex = 0 //子标签index
    private val topTabList: ArrayList<TabItemBean> = ArrayList()
    /**
     * Never reassigned in this class, so the screen always opens on the first header label.
     */
    private var tabIndex = 0
    /**
     * Inflated on first access; layoutView returns its root, and the views belong to that same
     * binding.
     */
    private val viewBinding by lazy { ActivityModelDetailXiezuoBinding.inflate(layoutInflater) }

    override fun initData() {
    }

    override fun layoutView(): View {
        return viewBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        topTabList.clear()
        topTabList.add(TabItemBean("大作文", 1))
        topTabList.add(TabItemBean("小作文", 2))
        // Index 0 fills the first label and shows its icon; every later item writes the second
        // label, so only two entries have a place.
        topTabList.forEachIndexed { index, tabItemBean ->
            if (index == 0) {
                viewBinding.tabModelDetail.tv1.text = tabItemBean.tabName
                viewBinding.tabModelDetail.ivIcon.visibility = View.VISIBLE
            } else {
                viewBinding.tabModelDetail.tv2.text = tabItemBean.tabName
                viewBinding.tabModelDetail.ivIcon2.visibility = View.INVISIBLE
            }
        }
        //初始化顶部tab
        resetIndex()
        setTabStatus(tabIndex)
        // The cast requires the pager's parent to give it LinearLayout.LayoutParams, otherwise a
        // ClassCastException is thrown; reassigning the params applies the 8dp top margin.
        val params = viewBinding.vpSpoken.layoutParams as LinearLayout.LayoutParams
        params.setMargins(
            0,
            getDp(8),
            0,
            0
        )
        viewBinding.vpSpoken.layoutParams = params
    }

    /**
     * @param tabIndex tab下标
     */
    private fun getTitleDatas(tabIndex: Int) {
        // The tabIndex parameter is not read; mainTabIndex, set by setTabStatus just before this
        // call, picks the first readType argument: 3 for the first label and 2 for the other.
        when (mainTabIndex) {
            0 -> {
                //大作文
                mViewModel.readType(3, 3, 2)
            }
            else -> {
                //小作文
                mViewModel.readType(2, 3, 2)
            }
        }
    }

    /**
     * @param theams 动态给viewpager和tablayout设置数据
     */
    private fun initSubtitleTablayoutAndVp(theams: ArrayList<ThemeBean>) {
        viewBinding.subtitleTablayout.removeAllTabs()
        // The list is changed in place, so the observed LiveData value also gains the 全部 entry at
        // index 0; the drawer later receives that same list, so its positions line up with sub tab
        // positions.
        theams.add( 0 ,ThemeBean("全部",-1,"全部") )
        val fragments = mutableListOf<WriteMachineClassicesFragment>()
        theams.forEachIndexed { index, tabItemBean ->
            val tab = viewBinding.subtitleTablayout.newTab().setText(tabItemBean.name)
            viewBinding.subtitleTablayout.addTab(tab, index == 0)
            // Each page gets its theme and the main tab as a 1-based string; for example,
            // mainTabIndex 1 gives "2".
            val frag = WriteMachineClassicesFragment.newInstance(tabItemBean, (mainTabIndex + 1).toString())
            fragments.add(frag)
        }
        viewBinding.vpSpoken.let {
            it.adapter = MyViewPagerAdapter(this, fragments)
            // Keeps one page on each side of the current one alive.
            it.offscreenPageLimit = 1
            // Tab titles are looked up by pager position in the same theams list used to create
            // the fragments, so tab n shows the theme of page n.
            TabLayoutMediator(viewBinding.subtitleTablayout, it, true, true) { tab, position ->
                tab.text = theams[position].name
            }.attach()
        }
    }

    /**
     * @description 可以在这里处理控件的点击事件，或者做一些控件点击动画等
     */

    override fun initLister() {
        // Registers the mTypeBeans observer; if that LiveData already holds a value, it is
        // delivered to the new observer right away.
        initObserve()
        viewBinding.tabModelDetail.llToobarBack.click {
            onBackPressed()
        }
        viewBinding.tabModelDetail.llPart1.setOnClickListener {
            setTabStatus(0)
        }
        viewBinding.tabModelDetail.llPart2.setOnClickListener {
            setTabStatus(1)
        }
        viewBinding.subtitleTablayout.addOnTabSelectedListener(object : BaseTabSelectListener() {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Stored so that the drawer opens with the current sub tab marked.
                subTabIndex = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

        })
        //打开抽屉
        viewBinding.vMore.click {
            // The drawer opens only after the view model has delivered a non-empty theme list.
            if (mViewModel.mTypeBeans.value != null && mViewModel.mTypeBeans.value!!.isNotEmpty()) {
                showDrawerDlg(mViewModel.mTypeBeans.value!!)
            }
        }
    }

    /**
     * 展示抽屉
     */
    private fun showDrawerDlg(themeBeans: ArrayList<ThemeBean>) {
        val pop = XPopup.Builder(mContext)
            .atView(viewBinding.subtitleTablayout)
            .isLightStatusBar(true)
            .setPopupCallback(object : SimpleCallback() {
                override fun beforeDismiss(popupView: BasePopupView?) {
                    super.beforeDismiss(popupView)
                }

                override fun beforeShow(popupView: BasePopupView?) {
                    super.beforeShow(popupView)
                }
            })
        val customPopup = SpokenDrawerDlg(mContext, subTabIndex, themeBeans)
        customPopup.setMSpokenDlgItemClick(object : SpokenDrawerDlg.SpokenDlgItemClick {
            override fun onSpokenDlgItemClick(
                v: View,
                clickBean: ThemeBean,
                position: Int,
                refresh: Boolean
            ) {
                // When refresh is false the popup just closes and the sub tab stays; for an
                // out-of-range position, getTabAt returns null and nothing is selected.
                if (refresh) {
                    subTabIndex = position
                    viewBinding.subtitleTablayout.getTabAt(position)?.select()
                }
                customPopup.dismiss()
            }

        })
        pop.asCustom(customPopup).show()
    }

    /**
     * 初始化一些监听
     */
    private fun initObserve() {
        mViewModel.mTypeBeans.observe(this) {
            // The !! throws if the view model posts null.
            initSubtitleTablayoutAndVp(it!!)
        }
    }

    private fun setTabStatus(index: Int) {
        mainTabIndex = index
        // The chosen label becomes bold, dark and 18sp with its icon visible; the other becomes
        // normal, gray and 16sp with its icon hidden.
        when (index) {
            0 -> {
                viewBinding.tabModelDetail.ivIcon.visibility = View.VISIBLE
                viewBinding.tabModelDetail.ivIcon2.visibility = View.INVISIBLE
                viewBinding.tabModelDetail.tv1.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                viewBinding.tabModelDetail.tv1.setTextColor(getColor(R.color.c_141623))
                viewBinding.tabModelDetail.tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)

                viewBinding.tabModelDetail.tv2.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                viewBinding.tabModelDetail.tv2.setTextColor(getColor(R.color.text_gray))
                viewBinding.tabModelDetail.tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            }
            else -> {
                viewBinding.tabModelDetail.ivIcon2.visibility = View.VISIBLE
                viewBinding.tabModelDetail.ivIcon.visibility = View.INVISIBLE

                viewBinding.tabModelDetail.tv2.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                viewBinding.tabModelDetail.tv2.setTextColor(getColor(R.color.c_141623))
                viewBinding.tabModelDetail.tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)

                viewBinding.tabModelDetail.tv1.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                viewBinding.tabModelDetail.tv1.setTextColor(getColor(R.color.text_gray))
                viewBinding.tabModelDetail.tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            }
        }
        // Every header switch requests data again, which in turn rebuilds the sub tabs through the
        // observer.
        getTitleDatas(index)
    }

    private fun resetIndex() {
        // Clears both indexes before the first setTabStatus call, which sets mainTabIndex again.
        mainTabIndex = 0
        subTabIndex = 0
    }
}
