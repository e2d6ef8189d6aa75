/*
 * Shows one reading passage in a two-tab pager: the first page holds the passage text and the
 * second holds its questions. mReadDto must be assigned before initView runs, because initView
 * reads it once to build both pages and builds nothing if it is null. The second page is either
 * the single-question page or the question-list page, chosen by the passage's default flag.
 */
package com.alvenia.ielts.bean.eval

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alvenia.ielts.base.BaseVmFragment
import com.alvenia.ielts.databinding.FragmentReadValBinding
import com.alvenia.ielts.ui.adpater.MyViewPagerAdapter
import com.alvenia.ielts.ui.fragments.ReadEvalOneQuestionFragment
import com.alvenia.ielts.ui.fragments.ReadEvalOragTextFragment
import com.alvenia.ielts.ui.fragments.ReadEvalQuestionFragment
import com.alvenia.ielts.ui.page.EvalStartActivity
import com.alvenia.ielts.ui.viewmodel.EvalStartViewModel
import com.alvenia.ielts.ui.viewmodel.ListenQuestionViewModel
import com.google.android.material.tabs.TabLayoutMediator

class ReadEvalFragment : BaseVmFragment<ListenQuestionViewModel>() {

    var mReadDto: ReadDto? = null

    /**
     * Inflated once per fragment instance on first access, so every onCreateView call returns the
     * same root view.
     */
    private val viewBinding: FragmentReadValBinding by lazy {
        FragmentReadValBinding.inflate(
            layoutInflater
        )
    }


    /**
     * Tab labels in page order; position 0 labels the text page and position 1 the question page.
     */
    private val tabList by lazy {
        arrayListOf("原文", "题目")
    }

    /**
     * The view comes from onCreateView, which returns the binding root, so no layout id is
     * supplied here.
     */
    override fun layoutId() = 0

    companion object {
        fun newInstance(): ReadEvalFragment {
            val args = Bundle()

            val fragment = ReadEvalFragment()
            fragment.arguments = args
            return fragment
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return viewBinding.root
    }

    /**
     * Only works while the host activity is an EvalStartActivity; any other host makes the cast
     * throw on first access.
     */
    private val mModel: EvalStartViewModel by lazy { (activity as EvalStartActivity).mViewModel }


    override fun initView(rootView: View) {
        if (mReadDto == null)
            return
        val list = ArrayList<Fragment>()
        val title = mReadDto!!.aRead.title
        val content = mReadDto!!.aRead.content


        // Title and content are joined with two HTML line breaks into one string for the text
        // page.
        list.add(ReadEvalOragTextFragment.newInstance("${title}<br/><br/>${content}"))
        // default == 1 shows the single-question page, otherwise the full question list
        if (mReadDto!!.default == 1) {
            list.add(ReadEvalOneQuestionFragment.newInstance())
        } else {
            val fragment = ReadEvalQuestionFragment.newInstance()
            // Only the list page is handed the passage; the single-question page is created
            // without it.
            fragment.readDto = mReadDto
            list.add(fragment)
        }
        viewBinding.vpViewpager.adapter = MyViewPagerAdapter(requireActivity() as AppCompatActivity, list)
        // With just two pages, a limit of one keeps both pages alive when the user switches tabs.
        viewBinding.vpViewpager.offscreenPageLimit = 1
        TabLayoutMediator(viewBinding.myCoLikeTablayout, viewBinding.vpViewpager) { tab, position ->
            tab.text = tabList[position]
        }.attach()

    }

    override fun initData() {
    }

    override fun initLister() {
    }

    /**
     * Becomes true on the first resume while the fragment is not hidden, and is cleared again in
     * onDestroy.
     */
    private var isLoaded = false

    override fun onResume() {
        if (!isLoaded && !isHidden) {
            isLoaded = true
        }
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        isLoaded = false
    }

}
