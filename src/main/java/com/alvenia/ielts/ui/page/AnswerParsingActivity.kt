/*
 * Shows the answer review for one finished practice. It reads a ChildrenBean and a TreadingRecord
 * from intent extras. The review has two tabs: the analysis fragment, and an original-text
 * fragment chosen by model type. Below the tabs are the record's score, submit time, accuracy,
 * duration and medal. The toolbar title is the belongName followed by a space, then test and part.
 * The name is dropped when it is empty, or when practiceId is 2 (a null practiceId counts as 0).
 * For example, belongName "A", practiceId 1, test "T1" and part "P2" give "A T1 P2".
 */
package com.alvenia.ielts.ui.page

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alvenia.ielts.base.BaseActivity
import com.alvenia.ielts.bean.ChildrenBean
import com.alvenia.ielts.bean.TreadingRecord
import com.alvenia.ielts.databinding.ActivityAnswerParsingNewBinding
import com.alvenia.ielts.ui.adpater.MyViewPagerAdapter
import com.alvenia.ielts.ui.fragments.AnalysisFragment
import com.alvenia.ielts.ui.fragments.ListenOriginalFragment
import com.alvenia.ielts.ui.fragments.ReadOriginalTextFragment
import com.alvenia.ielts.utils.click
import com.alvenia.ielts.utils.loadImg
import com.alvenia.ielts.utils.percentageConversion
import com.alvenia.ielts.utils.MyStringUtil
import com.google.android.material.tabs.TabLayoutMediator

class AnswerParsingActivity : BaseActivity() {
    private lateinit var mChildrenBean :ChildrenBean
    private lateinit var mTreadingRecord :TreadingRecord

    private val viewBinding by lazy {
        ActivityAnswerParsingNewBinding.inflate(layoutInflater)
    }


    /**
     * Smooth-scrolls the pager to a page: 0 is the analysis, 1 is the original text.
     */
    fun setCurTab(index: Int) {
        viewBinding.vpPars.setCurrentItem(index, true)
    }

    private val titles = arrayListOf("解析","原文")
    override fun layoutView(): View {
        return viewBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The !! makes the screen crash with a NullPointerException if either extra is missing.
        // Callers must put both parcelables under these exact keys.
        mChildrenBean = intent.getParcelableExtra("mChildrenBean")!!
        mTreadingRecord = intent.getParcelableExtra("mTreadingRecord")!!

        //返回键
        click(viewBinding.llToobarBack) { onBackPressed() }
        //标题名称
        viewBinding.toolbarTitle.text = "${if (!TextUtils.isEmpty(mChildrenBean.belongName)) (if ((mChildrenBean.practiceId ?: 0) == 2) "" else mChildrenBean.belongName + " ") else ""}${mChildrenBean.test} ${mChildrenBean.part}"
        // With only two pages, a limit of 1 keeps both fragments alive while the user switches
        // tabs.
        viewBinding.vpPars.offscreenPageLimit = 1
        // The page order must match titles. If modelType is 4, the second page is the listening
        // original, given the bean and false. For any other value, it is the reading original
        // text, looked up by the bean's id.
        viewBinding.vpPars.adapter = MyViewPagerAdapter(
            this,
            arrayListOf(
                AnalysisFragment.newInstance(mChildrenBean, mTreadingRecord),
                if (mChildrenBean.modelType==4) ListenOriginalFragment.newInstance(mChildrenBean,false) else ReadOriginalTextFragment.newInstance(mChildrenBean.id)
            )
        )
        // The mediator is attached after the adapter is set, because attach fails on a pager
        // without one.
        TabLayoutMediator(viewBinding.aParsTablayout, viewBinding.vpPars, true, true) { tab, position ->
            tab.text = titles[position]
        }.attach()



        //做题题数
        viewBinding.tvanswerNum.text=mTreadingRecord.correctNumber.toString()
        // The correct count and the total go in separate views, so 7 of 10 shows as "7" next to
        // "/10".
        viewBinding.tvtotal.text="/"+mTreadingRecord.total
        //提交时间
        viewBinding.tvcreateTime.text="提交时间："+mTreadingRecord.createTime
        //正确率
        viewBinding.tvaccuracyRate.text=percentageConversion(mTreadingRecord.accuracyRate)
        //用时
        viewBinding.tvduration.text= MyStringUtil.parseDuration(mTreadingRecord.duration)

        setGloadImg(mTreadingRecord.medal)

        viewBinding.myNestedScroll.monHideTopListner={ isHide->

        }
    }
    /**
     * Loads the medal image from the given URL into ivMedal, using this activity as the context.
     */
    fun setGloadImg(url: String){
        loadImg(viewBinding.ivMedal,this,url)
    }


}
