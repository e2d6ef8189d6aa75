/*
 * Shows listening or reading machine-classics themes as swipeable tabs, one ModelInfoFragment per
 * theme. The type comes from an intent extra in layoutView. initView, initData and the observer
 * all read it, so they depend on layoutView running first. Each time the view model publishes
 * theme beans, the tabs, pages and pager adapter are rebuilt from scratch.
 */
package com.alvenia.ielts.ui.page

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.bean.TabItemBean
import com.alvenia.ielts.bean.ThemeBean
import com.alvenia.ielts.databinding.ActivityMachineClassicsBinding
import com.alvenia.ielts.ui.adpater.MyViewPagerAdapter
import com.alvenia.ielts.ui.fragments.ModelInfoFragment
import com.alvenia.ielts.ui.viewmodel.ModelDetailViewModel
import com.alvenia.ielts.utils.initCenterTitle
import com.alvenia.ielts.utils.initCustomBar
import com.alvenia.ielts.utils.initRightTitle
import com.google.android.material.tabs.TabLayoutMediator

class MachineClassicsActivity : BaseVmActivity<ModelDetailViewModel>() {

    private val viewBinding by lazy {
        ActivityMachineClassicsBinding.inflate(layoutInflater)
    }

    /**
     * Defaults to 4, which gives the listening title; any other value gives the reading title.
     */
    var typeMachineClassics = 4
    override fun layoutView(): View {
        typeMachineClassics = intent.getIntExtra("typeMachineClassics", 4)
        return viewBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.machineToolbar.root.setBackgroundColor(getColor(R.color.transparent))
        viewBinding.machineToolbar.toolbarRight.visibility = View.GONE
        viewBinding.machineToolbar.llZhinan.visibility = View.VISIBLE
        viewBinding.machineToolbar.llZhinan.setOnClickListener {
            val intent = Intent(mContext, ZhiNanActivity::class.java)
            // The guide screen gets the type minus one, so type 4 opens position 3.
            intent.putExtra("postion", typeMachineClassics - 1)
            startActivity(intent)
        }
        viewBinding.machineToolbar.toolbar.initCustomBar { onBackPressed() }
            .initRightTitle("")
            .initCenterTitle(if (typeMachineClassics == 4) "听力机经" else "阅读机经")
    }

    override fun initData() {
        mViewModel.readType(2, typeMachineClassics, 2)
    }

    override fun initLister() {
        mViewModel.mTypeBeans.observe(this) { beans ->

            viewBinding.machineTablayout.removeAllTabs()
            val fragments = arrayListOf<ModelInfoFragment>()
            // A theme with id -1 is inserted at the front of the received list, so tab 0 and page
            // 0 are always this catch-all entry.
            beans.add(0, ThemeBean("全部", -1, "全部"))
            // Tabs and fragments are appended in the same order, so tab and page indexes line up.
            // Only index 0 is created selected.
            beans.forEachIndexed { index, themeBean ->
                viewBinding.machineTablayout.addTab(
                    viewBinding.machineTablayout.newTab().apply {
                        setText(themeBean.name)
                    },
                    index == 0
                )
                fragments.add(
                    ModelInfoFragment.newInstance(
                        themeBean,
                        TabItemBean(mContext.getString(R.string.qtype), 2, true),
                        typeMachineClassics
                    )
                )
            }
            // num counts only the real themes. With 5 beans num is 4, so 4 pages stay loaded off
            // screen. With one or no real theme the limit falls back to 1.
            val num = beans.size - 1
            viewBinding.vpMachine.adapter = MyViewPagerAdapter(this, fragments)
            viewBinding.vpMachine.offscreenPageLimit = if (num > 1) num else 1
            // attach rebuilds the tabs from the adapter's pages and names each one from beans at
            // the same position, matching the tabs added above.
            TabLayoutMediator(viewBinding.machineTablayout, viewBinding.vpMachine, true, true
            ) { tab, position -> tab.text = beans[position].name }.attach()
        }
    }

}
