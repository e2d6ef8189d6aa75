/*
 * Shows a list of spoken practice questions for one theme and part, or the collected questions
 * when built with the collection flag, and opens the detail screen on item taps. The list is
 * requested in onResume through the view model and appended to the adapter whenever
 * mSpokenListBeans emits; isLoaded limits that request to once per view, and onDestroyView clears
 * it. For Part1 a header that opens ClockCampActivity is added, and its title is filled from
 * mTodaySpokenBean, which is fetched only for logged-in users. The kymk button asks the view model
 * for a new AI spoken record and forwards the result to AIpartInfoActivity.
 */
package com.alvenia.ielts.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmFragment
import com.alvenia.ielts.bean.SpokenListBean
import com.alvenia.ielts.bean.ThemeBean
import com.alvenia.ielts.bean.TodaySpokenBean
import com.alvenia.ielts.databinding.FragmentOralNewBinding
import com.alvenia.ielts.network.resp.CreateAiSpokenRecordResp
import com.alvenia.ielts.ui.page.AIpartInfoActivity
import com.alvenia.ielts.ui.page.AiSpokenRecordActivity
import com.alvenia.ielts.ui.page.ClockCampActivity
import com.alvenia.ielts.ui.page.LoginActivity
import com.alvenia.ielts.ui.page.OralQuestionInfoActivityNew
import com.alvenia.ielts.ui.viewmodel.OralListViewModel
import com.alvenia.ielts.utils.getDp
import com.alvenia.ielts.utils.myBackground
import com.alvenia.ielts.utils.MyCacheUtil
import java.util.concurrent.atomic.AtomicReference

class OralFragmentNew : BaseVmFragment<OralListViewModel>() {
    /**
     * Keeps doLoadData to at most one run between view creation and onDestroyView.
     */
    private var isLoaded: Boolean = false
    /**
     * Set by the mTodaySpokenBean observer. It stays null until findTodaySpoken delivers, so a
     * header click before that passes null to ClockCampActivity.
     */
    var mTodaySpokenBean: TodaySpokenBean? = null


    override fun layoutId(): Int = R.layout.fragment_oral_new

    /**
     * Inflated without a parent. It is attached only for Part1, but the today observer writes its
     * title either way.
     */
    private val headViewLayout: View by lazy {
        LayoutInflater.from(activity).inflate(R.layout.meiri_ka_top, null)
    }

    private val emptyView: View by lazy {
        LayoutInflater.from(requireContext()).inflate(R.layout.lb_empty, null)
    }

    private val mAdapter: OralFragmentNewMAdapterClosure2x1 by lazy {
        OralFragmentNewMAdapterClosure2x1(this, R.layout.item_oral_newnew)
    }
    /**
     * Created once per fragment instance, so onCreateView returns the same root view every time it
     * runs.
     */
    private val viewBinding: FragmentOralNewBinding by lazy {
        FragmentOralNewBinding.inflate(layoutInflater)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return viewBinding.root
    }


    override fun initView(rootView: View) {
        viewBinding.lxjl.myBackground(R.color.c_00cccf, 12f.getDp())
        viewBinding.kymk.myBackground(R.color.c_141623, 12f.getDp())
        val part = arguments?.getString("part")
        // Only Part1 gets the header and its login-gated click. Other parts and the collection
        // list have no header.
        if (part == "Part1") {
            mAdapter.addHeaderView(headViewLayout)
            headViewLayout.setOnClickListener {
                // Logged-out users are sent to LoginActivity instead of the clock camp screen.
                if (MyCacheUtil.alreadyLogin()) {
                    val intent = Intent(activity, ClockCampActivity::class.java)
                    intent.putExtra("mTodaySpokenBean", mTodaySpokenBean)
                    startActivity(intent)
                } else {
                    startActivity(Intent(requireContext(), LoginActivity::class.java))
                }
            }
        }
        viewBinding.rvOral.apply {
            mAdapter.setEmptyView(emptyView)
            mAdapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    startActivity(Intent(requireContext(), OralQuestionInfoActivityNew::class.java).apply { //查题
                        // Passes the tapped bean from the adapter's data list to the detail
                        // screen.
                        putExtra("spokenListBean", mAdapter.data[position])
                    })
                }
            })
            adapter = mAdapter
        }

        viewBinding.rvOral.addItemDecoration(OralFragmentNewInitViewClosure3())
    }

    override fun initData() {
        val part = arguments?.getString("part")
        val alreadyLogin = MyCacheUtil.alreadyLogin()
        // Today's spoken item is only requested when the Part1 header exists and the user is
        // logged in. Otherwise this method requests nothing, and the header keeps its layout text.
        if (part == "Part1" && alreadyLogin) {
            mViewModel.findTodaySpoken()
        }
    }


    private fun doLoadData() {
        // With null arguments the comparison is null == false, which is false, so the collection
        // branch runs. A missing flag defaults to false and takes the theme branch, where
        // themeBean and part must both be present or the !! throws.
        if (arguments?.getBoolean("collectionFlag", false) == false) {
            val themeBean: ThemeBean = arguments?.getParcelable("themeBean")!!
            val part: String = arguments?.getString("part")!!
            // A theme with id -1 means no filter and sends an empty search key. For example, id 5
            // with theme "X" searches by "X".
            val searchKey = if (themeBean.id == -1) "" else themeBean.theme
            mViewModel.getSpokenList(part, searchKey!!)
        } else {
            mViewModel.spokenCollectList()
        }
    }

    override fun initLister() {
        viewBinding.kymk.setOnClickListener {
            // Filled by the success callback, read once the questions are loaded
            val spokenListBean = AtomicReference<SpokenListBean?>()
            val intent = Intent(requireContext(), AIpartInfoActivity::class.java)
            // Works as the same holder as spokenListBean. Both references are shared with the
            // object passed as the third argument.
            val mCreateAiSpokenRecordResp = AtomicReference<CreateAiSpokenRecordResp?>()

            // The first callback does nothing. The second stores the response and builds a
            // SpokenListBean whose id is data.id converted to Int, copying practiceTopic, module
            // and spokenId from the response.
            mViewModel.fetchData({
            }, { data: CreateAiSpokenRecordResp ->
                mCreateAiSpokenRecordResp.set(data)
                spokenListBean.set(
                    SpokenListBean(
                        0, 0, data.id.toInt(), 0, "", null,
                        data.practiceTopic, data.module, -1, 2, 0, null, 0, "",
                        data.spokenId, true
                    )
                )
            }, OralFragmentNewInitListerClosure1x3(this, intent, spokenListBean, mCreateAiSpokenRecordResp))
        }

        viewBinding.lxjl.setOnClickListener {

            startActivity(Intent(requireContext(), AiSpokenRecordActivity::class.java))
        }
        //列表
        mViewModel.mSpokenListBeans.observe(this) {
            // addData appends, so each emission extends the list rather than replacing it. A null
            // emission throws at !!.
            mAdapter.addData(it!!)
        }
        mViewModel.mTodaySpokenBean.observe(this) {
            mTodaySpokenBean = it

            // If Part1 did not already use the header, this line inflates it lazily just to set
            // the text.
            headViewLayout.findViewById<TextView>(R.id.tv_daka_title).text =
                "今日打卡：" + it.title
        }
    }

    override fun onResume() {
        // Loading is skipped while the fragment is hidden and retried on a later resume. After
        // onDestroyView the flag is false again, so a recreated view reloads.
        if (!isLoaded && !isHidden) {
            doLoadData()
            isLoaded = true
        }

        super.onResume()
    }


    override fun onDestroyView() {
        isLoaded = false
        super.onDestroyView()
    }

    companion object {
        /**
         * Used for theme lists. The part is also compared against "Part1" to decide on the header
         * and today's item.
         */
        fun newInstance(
            mThemeBean: ThemeBean,
            model: String
        ): OralFragmentNew {
            val mOralFragment = OralFragmentNew()
            val bundle = Bundle()
            bundle.putParcelable("themeBean", mThemeBean)
            bundle.putString("part", model)
            mOralFragment.arguments = bundle
            return mOralFragment
        }

        /**
         * Carries only the flag. With true, the list comes from spokenCollectList, and since no
         * part is set, neither the header nor today's item is used.
         */
        fun newInstance(collectionFlag: Boolean): OralFragmentNew {
            val mOralFragment = OralFragmentNew()
            val bundle = Bundle()
            bundle.putBoolean("collectionFlag", collectionFlag)
            mOralFragment.arguments = bundle
            return mOralFragment
        }
    }
}
