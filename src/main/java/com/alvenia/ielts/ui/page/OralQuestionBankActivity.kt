/*
 * Shows the spoken question bank for one item passed in the launching intent. initView reads that
 * item, builds the page list and installs it in the view pager, and initLister then binds the
 * toolbar back button to onBackPressed.
 */
package com.alvenia.ielts.ui.page

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.alvenia.ielts.base.BaseActivity
import com.alvenia.ielts.bean.SpokenMachineWarpBean
import com.alvenia.ielts.databinding.ActivityOralQuestionBankBinding
import com.alvenia.ielts.ui.adpater.MyViewPagerAdapter
import com.alvenia.ielts.ui.fragments.OralQuestionBankOneFragment
import com.alvenia.ielts.ui.fragments.OralQuestionBankTwoFragment
import com.alvenia.ielts.utils.click

/**
 * description:口语题库
 */
class OralQuestionBankActivity:BaseActivity() {

    private val viewBinding by lazy { ActivityOralQuestionBankBinding.inflate(layoutInflater) }
    private lateinit var mMyViewPagerAdapter: MyViewPagerAdapter

    /**
     * Filled only in initView, and always with exactly one fragment, so the pager has a single
     * page.
     */
    private val fragments:ArrayList<Fragment> = arrayListOf()
    lateinit var datas: SpokenMachineWarpBean

    override fun layoutView(): View = viewBinding.root

    override fun initView(savedInstanceState: Bundle?) {
        // The launching intent must carry a parcelable under the key "datas"; if it is missing, !!
        // throws a NullPointerException before any view is set up.
        datas = intent.getParcelableExtra("datas")!!

        // The match is exact and case-sensitive: only "Part1" gets the first fragment, and any
        // other value, including "part1" or null, gets the second.
        if (datas.test == "Part1"){
            fragments.add(OralQuestionBankOneFragment.newInstance())
        }else{
            fragments.add(OralQuestionBankTwoFragment.newInstance())
        }

        mMyViewPagerAdapter = MyViewPagerAdapter(this,fragments)
        viewBinding.vpQuestionBank.adapter = mMyViewPagerAdapter
        viewBinding.vpQuestionBank.offscreenPageLimit = 1
    }

    override fun initLister() {
        //返回
        viewBinding.questionBankToolbar.llToobarBack.click {
            onBackPressed()
        }
        //下载PDF
        viewBinding.questionBankToolbar.llGetPdf.click {

        }
    }
}
