/*
 * Shows a detail screen with three fixed top tabs, a row of sub-tabs built at runtime, and a pager
 * of ModelInfoFragment pages, for the modelType passed in the intent. initView labels the top tabs
 * and calls setTabStatus, which styles the chosen tab, records it in mainTabIndex and asks the
 * view model for its types via readType. Each emission of mTypeBeans rebuilds the sub-tabs and
 * pages, and every page gets the top-tab entry at mainTabIndex. So mainTabIndex must be set before
 * the list arrives. A drawer popup lists the same ThemeBeans and selects a sub-tab by position,
 * with subTabIndex tracking that choice.
 */
package com.alvenia.ielts.ui.page

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.bean.TabItemBean
import com.alvenia.ielts.bean.ThemeBean
import com.alvenia.ielts.databinding.ActivityModelDetailBinding
import com.alvenia.ielts.ui.adpater.MyViewPagerAdapter
import com.alvenia.ielts.ui.dialog.SpokenDrawerDlg
import com.alvenia.ielts.ui.fragments.ModelInfoFragment
import com.alvenia.ielts.ui.viewmodel.ModelDetailViewModel
import com.alvenia.ielts.utils.Logger
import com.alvenia.ielts.utils.click
import com.alvenia.ielts.widget.BaseTabSelectListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class ModelDetailActivity: BaseVmActivity<ModelDetailViewModel>() {
    /**
     * Index into topTabList (0 to 2), set by setTabStatus and read by the mTypeBeans observer when
     * it builds each page.
     */
    private var mainTabIndex= 0//大类的subindex
    /**
     * Position highlighted when the drawer opens; changes only when a drawer item reports refresh,
     * and resetIndex sets it back to 0.
     */
    private var subTabIndex= 0//小类的index
    /**
     * Top tab to select first, taken from the intent extra, default 0.
     */
    private var tabIndex= 0
    /**
     * Replaced in initView by the intent extra, which defaults to 1 rather than 4.
     */
    private var modelType= 4
    private val topTabList = arrayListOf<TabItemBean>()
    private val viewBinding by lazy {
        ActivityModelDetailBinding.inflate(layoutInflater)
    }
    override fun layoutView(): View {
        return viewBinding.root
    }
    override fun initView(savedInstanceState: Bundle?) {
        // The same modelType is passed to readType, to every page, and, minus one, to the guide
        // screen.
        modelType= intent.getIntExtra("modelType", 1)
        tabIndex= intent.getIntExtra("tabIndex", 0)
        topTabList.clear()
        // The second value of each entry (1, 2, 3) equals the i+1 that setTabStatus sends to
        // readType for that tab.
        topTabList.add(TabItemBean(mContext.getString(R.string.order),1))
        topTabList.add(TabItemBean(mContext.getString(R.string.qtype),2))
        topTabList.add(TabItemBean(mContext.getString(R.string.topic),3))
        // Only sets labels and a first-guess icon state; setTabStatus restyles all three tabs
        // right after.
        topTabList.forEachIndexed{index, tabItemBean ->
            if (index==0){
                viewBinding.tabModelDetail.tv1.text=tabItemBean.tabName
                viewBinding.tabModelDetail.ivIcon.visibility= View.VISIBLE
            }else if (1==index){
                viewBinding.tabModelDetail.tv2.text=tabItemBean.tabName
                viewBinding.tabModelDetail.ivIcon2.visibility= View.INVISIBLE
            }else{
                viewBinding.tabModelDetail.tv3.text=tabItemBean.tabName
                viewBinding.tabModelDetail.ivIcon3.visibility= View.INVISIBLE
            }
        }
        // Zeroes both indices; setTabStatus then overwrites mainTabIndex with tabIndex.
        resetIndex()
        setTabStatus(tabIndex)
    }

    override fun initData() {
        mViewModel.getPracticeBean(modelType)
    }

    override fun initLister() {
        viewBinding.tabModelDetail.llZhinan.setOnClickListener {
            val intent= Intent(mContext, ZhiNanActivity::class.java)
            // Converts the 1-based modelType to a 0-based extra, e.g. modelType 1 gives 0.
            intent.putExtra("postion", modelType-1)
            startActivity(intent)
        }
        viewBinding.tabModelDetail.llToobarBack.click {
            this@ModelDetailActivity.onBackPressed()
        }

        // Each top tab resets both indices, so the drawer for the newly loaded list starts at
        // position 0.
        viewBinding.tabModelDetail.llPart1.setOnClickListener {
            resetIndex()
            setTabStatus(0)
        }
        viewBinding.tabModelDetail.llPart2.setOnClickListener {
            resetIndex()
            setTabStatus(1)
        }
        viewBinding.tabModelDetail.llPart3.setOnClickListener {
            resetIndex()
            setTabStatus(2)
        }
        viewBinding.subtitleTablayout.addOnTabSelectedListener(object :BaseTabSelectListener(){
            override fun onTabSelected(tab: TabLayout.Tab) {

            }
            override fun onTabUnselected(tab: TabLayout.Tab) {

            }
        })



        //动态创建子tab
        mViewModel.mTypeBeans.observe(this){
            viewBinding.subtitleTablayout.removeAllTabs()
            val fragments= arrayListOf<ModelInfoFragment>()
            it!!.forEachIndexed { index, bean ->
                val tab= viewBinding.subtitleTablayout.newTab()
                tab.text= bean.name
                // Only the first new tab is added as selected.
                viewBinding.subtitleTablayout.addTab(tab, index==0)
                Logger.e("mainTopIndex->$mainTabIndex=="+topTabList[mainTabIndex].tabIndex)
                // All pages in one batch share the top-tab entry current at emission time, so
                // pages are bound to whichever top tab set mainTabIndex last.
                fragments.add(ModelInfoFragment.newInstance(bean, topTabList[mainTabIndex], modelType))
            }

            // Keeps every page but the visible one alive, e.g. 4 beans give 3. A list of 0 or 1
            // bean gives 1, because ViewPager2 rejects a limit below 1 other than its default
            // constant.
            val offscreenPageLimit = if (it.size - 1 > 0) it.size - 1 else 1

            viewBinding.vpSpoken.adapter= MyViewPagerAdapter(this@ModelDetailActivity, fragments)
            viewBinding.vpSpoken.offscreenPageLimit=offscreenPageLimit
            // The mediator rebuilds the tab row from the adapter when it attaches, naming each tab
            // from the matching bean. With autoRefresh true, it keeps that row in step with later
            // adapter changes.
            TabLayoutMediator(viewBinding.subtitleTablayout, viewBinding.vpSpoken, true, true){ tab, position->
                tab.text= it.get(position).name
            }.attach()
        }

        // Opens the drawer only when the list is present and non-empty.
        viewBinding.vMore.click {
            mViewModel.mTypeBeans.value?.let {
                if (it.isNotEmpty()) showDrawerDlg(mViewModel.mTypeBeans.value!!)
            }
        }
    }

    private fun showDrawerDlg(themeBeans: ArrayList<ThemeBean>) {
        // Anchors the popup to the sub-tab row.
        val builder= XPopup.Builder(mContext)
                .atView(viewBinding.subtitleTablayout)
                    .isLightStatusBar(true)
                        .setPopupCallback(object :SimpleCallback(){
                            override fun beforeShow(popupView: BasePopupView) {
                                super.beforeShow(popupView)
                            }
                            override fun beforeDismiss(popupView: BasePopupView) {
                                super.beforeDismiss(popupView)
                            }
                        })
        val dlg= SpokenDrawerDlg(mContext, subTabIndex, themeBeans)
        dlg.setMSpokenDlgItemClick(object : SpokenDrawerDlg.SpokenDlgItemClick{
            override fun onSpokenDlgItemClick(v: View, clickBean: ThemeBean, position: Int, refresh: Boolean) {
                // Only a refresh click moves the selection. Selecting the tab also moves the pager
                // through the mediator, and every click dismisses the dialog.
                if (refresh){
                    subTabIndex= position

                    val tab= viewBinding.subtitleTablayout.getTabAt(position)
                    tab?.select()
                }
                dlg.dismiss()
            }
        })
        builder.asCustom(dlg).show()
    }

    /**
     * Any i other than 0 or 1 takes the third-tab branch. The selected label turns bold, 18sp and
     * dark with its icon visible; the other two become normal, 16sp and gray with icons invisible.
     */
    private fun setTabStatus(i: Int) {
        mainTabIndex= i
        val tabModelDetail = viewBinding.tabModelDetail
        if (i == 0) {
            tabModelDetail.ivIcon.visibility = View.VISIBLE
            tabModelDetail.ivIcon2.visibility = View.INVISIBLE
            tabModelDetail.ivIcon3.visibility = View.INVISIBLE
            tabModelDetail.tv1.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tabModelDetail.tv1.setTextColor(getColor(R.color.c_141623))
            tabModelDetail.tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            tabModelDetail.tv2.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tabModelDetail.tv2.setTextColor(getColor(R.color.text_gray))
            tabModelDetail.tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            tabModelDetail.tv3.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tabModelDetail.tv3.setTextColor(getColor(R.color.text_gray))
            tabModelDetail.tv3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        } else if (i == 1) {
            tabModelDetail.ivIcon2.visibility = View.VISIBLE
            tabModelDetail.ivIcon.visibility = View.INVISIBLE
            tabModelDetail.ivIcon3.visibility = View.INVISIBLE
            tabModelDetail.tv2.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tabModelDetail.tv2.setTextColor(getColor(R.color.c_141623))
            tabModelDetail.tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            tabModelDetail.tv1.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tabModelDetail.tv1.setTextColor(getColor(R.color.text_gray))
            tabModelDetail.tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            tabModelDetail.tv3.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tabModelDetail.tv3.setTextColor(getColor(R.color.text_gray))
            tabModelDetail.tv3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        } else {
            tabModelDetail.ivIcon3.visibility = View.VISIBLE
            tabModelDetail.ivIcon.visibility = View.INVISIBLE
            tabModelDetail.ivIcon2.visibility = View.INVISIBLE
            tabModelDetail.tv3.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tabModelDetail.tv3.setTextColor(getColor(R.color.c_141623))
            tabModelDetail.tv3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            tabModelDetail.tv1.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tabModelDetail.tv1.setTextColor(getColor(R.color.text_gray))
            tabModelDetail.tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            tabModelDetail.tv2.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tabModelDetail.tv2.setTextColor(getColor(R.color.text_gray))
            tabModelDetail.tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }
        // Maps the 0-based tab to the 1-based type code, e.g. tapping the second tab (i = 1) calls
        // readType(2, modelType). This runs on every call, including re-tapping the current tab.
        mViewModel.readType(i+1, modelType)
    }

    private fun resetIndex(){
        mainTabIndex=0
        subTabIndex=0
    }
}
