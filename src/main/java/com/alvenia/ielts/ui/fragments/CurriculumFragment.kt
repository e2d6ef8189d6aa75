/*
 * Shows a course screen with two recommended course cards and pull-to-refresh, backed by
 * CourseCenterViewModel. initData asks the view model for the course-center response. The observer
 * registered in initLister fills each card from the first entry of its list, keeps that entry in a
 * field, and hides the card when the list is null or empty. Card taps read those stored entries to
 * open BaseWebActivity with the entry's url, title and button text. A swipe re-runs initData, and
 * both the observer and errorData stop the refresh spinner.
 */
package com.alvenia.ielts.ui.fragments

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmFragment
import com.alvenia.ielts.base.ErrorResultBean
import com.alvenia.ielts.bean.TcourseDoDto
import com.alvenia.ielts.databinding.FragmentCurriculumBinding
import com.alvenia.ielts.network.resp.ToeflBasi
import com.alvenia.ielts.network.resp.ToeflOneVOne
import com.alvenia.ielts.ui.page.BaseWebActivity
import com.alvenia.ielts.ui.page.InterestClassActivity
import com.alvenia.ielts.ui.page.LoginActivity
import com.alvenia.ielts.ui.viewmodel.CourseCenterViewModel
import com.alvenia.ielts.utils.MyCacheUtil
import com.alvenia.ielts.utils.MyStringUtil
import com.alvenia.ielts.utils.click
import com.alvenia.ielts.utils.loadColor
import com.alvenia.ielts.utils.loadImg
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * @FileName: CurriculumFragment
 * @Description:课程界面
 */
class CurriculumFragment : BaseVmFragment<CourseCenterViewModel>(),
    SwipeRefreshLayout.OnRefreshListener {
    companion object {
        /**
         * Attaches an empty Bundle so that arguments is non-null from the start.
         */
        fun newInstance() = CurriculumFragment().apply { arguments = Bundle() }
    }

    /**
     * 托福基础
     */
    private var mToeflBasi : ToeflBasi? = null
    /**
     * 托福一对一
     */
    private var mToeflOneVOne : ToeflOneVOne? = null

    internal val mTcourseDos = ArrayList<TcourseDoDto>()

    /**
     * Inflated once, on first access, with the fragment's own layoutInflater and no parent, so
     * every onCreateView call returns this same root and ignores the container passed in.
     */
    internal val viewBinding by lazy {
        FragmentCurriculumBinding.inflate(layoutInflater)
    }

    /**
     * Reported to the base class; the view actually shown comes from viewBinding in onCreateView.
     */
    override fun layoutId(): Int {
        return R.layout.fragment_curriculum
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return viewBinding.root
    }

    override fun initView(rootView: View) {
        // All three spinner colors use the same resource, so the spinner shows a single color; the
        // trigger distance of 100 is given in raw pixels.
        viewBinding.refreshlayout.apply {
            //设置刷新圈的颜色
            setColorSchemeColors(
                requireContext().loadColor(R.color.c_00cccf),
                requireContext().loadColor(R.color.c_00cccf),
                requireContext().loadColor(R.color.c_00cccf),
            )
            //设置进度圈的背景颜色
            setProgressBackgroundColorSchemeColor(Color.WHITE)
            //设置进度圈的大小,只有两个值DEFAULT和LARGE
            setSize(SwipeRefreshLayout.DEFAULT)
            //设置触发刷新的下拉距离
            setDistanceToTriggerSync(100)
        }
    }

    override fun initData() {
        // Results arrive through the mCourseCenterResp observer set up in initLister, so this can
        // be called again for a refresh with no other wiring.
        mViewModel.getCourseCenterResp()
    }

    override fun initLister() {
        viewBinding.refreshlayout.setOnRefreshListener(this)

        // Until the observer has stored an entry with a non-empty url, a tap only logs the
        // analytics event and opens nothing.
        viewBinding.flBasicLass.click {
            MobclickAgent.onEvent(activity, "18","课程_屠鸭定制训练营")
            if (mToeflBasi != null && !TextUtils.isEmpty(mToeflBasi!!.url)) {
                var intent = Intent(context, BaseWebActivity::class.java).apply {
                    putExtra("url",mToeflBasi!!.url)
                    putExtra("title",mToeflBasi!!.title)
                    putExtra("showButton",true)
                    putExtra("ButtonText",mToeflBasi!!.buttonCopywriting)
                }
                startActivity(intent)
            }
        }

        // Same flow as the basic card, reading the stored one-to-one entry instead.
        viewBinding.flOneOne.click { 
            MobclickAgent.onEvent(activity, "19","课程_1v1名师定制")
            if (mToeflOneVOne != null && !TextUtils.isEmpty(mToeflOneVOne!!.url)) {
                var intent = Intent(context, BaseWebActivity::class.java).apply {
                    putExtra("url",mToeflOneVOne!!.url)
                    putExtra("title",mToeflOneVOne!!.title)
                    putExtra("showButton",true)
                    putExtra("ButtonText",mToeflOneVOne!!.buttonCopywriting)
                }
                startActivity(intent)
            }
        }

        // Every emission stops the spinner first, which covers both the first load and a swipe
        // refresh.
        mViewModel.mCourseCenterResp.observe(this) {
            viewBinding.refreshlayout.isRefreshing = false

            if (it.toeflBasis.isNullOrEmpty()) {
                viewBinding.flBasicLass.visibility = View.GONE
                viewBinding.tvTuijian.visibility = View.GONE
            } else {
                viewBinding.flBasicLass.visibility = View.VISIBLE
                viewBinding.tvTuijian.visibility = View.VISIBLE
                // Only the first entry is shown and kept for the click handler; if a later
                // response has an empty list, the card is hidden but this field still holds the
                // old entry.
                mToeflBasi = it.toeflBasis!![0]
                viewBinding.shImgOne.loadImg(requireContext(),mToeflBasi!!.imageUrl)
                viewBinding.tvToeflBasisNum.text = MyStringUtil.getLearningNumStr(mToeflBasi!!.playVolume,"领取")
                viewBinding.tvToeflBasis.text = mToeflBasi!!.title
                // Only avatar indexes 0 to 2 are loaded and extra URLs are skipped; with fewer
                // than three, the remaining image views keep whatever they showed before.
                mToeflBasi!!.avatar.forEachIndexed { index, s ->
                    when(index){
                        0 -> viewBinding.ivToeflBasisA.loadImg(requireContext(),s)
                        1 -> viewBinding.ivToeflBasisB.loadImg(requireContext(),s)
                        2 -> viewBinding.ivToeflBasisC.loadImg(requireContext(),s)
                    }
                }
            }
            // tvTuijian is shared by both cards and this block runs second, so its final
            // visibility follows toeflOneVOne alone; for example, basis present but one-to-one
            // empty leaves it hidden.
            if (it.toeflOneVOne.isNullOrEmpty()) {
                viewBinding.flOneOne.visibility = View.GONE
                viewBinding.tvTuijian.visibility = View.GONE
            } else {
                viewBinding.flOneOne.visibility = View.VISIBLE
                viewBinding.tvTuijian.visibility = View.VISIBLE
                mToeflOneVOne = it.toeflOneVOne!![0]
                viewBinding.shImgTwo.loadImg(requireContext(),mToeflOneVOne!!.imageUrl)
                viewBinding.tvToeflOneVOne.text = mToeflOneVOne!!.title
                viewBinding.tvToeflOneVOneNum.text = MyStringUtil.getLearningNumStr(mToeflOneVOne!!.playVolume,"领取")
                mToeflOneVOne!!.avatar.forEachIndexed { index, s ->
                    when(index){
                        0 -> viewBinding.ivToeflOneVOneA.loadImg(requireContext(),s)
                        1 -> viewBinding.ivToeflOneVOneB.loadImg(requireContext(),s)
                        2 -> viewBinding.ivToeflOneVOneC.loadImg(requireContext(),s)
                    }
                }
            }

            // The response goes to CurriculumFragmentInitListerClosure3x3 on the IO dispatcher
            // inside lifecycleScope, so that work is cancelled when the fragment is destroyed.
            lifecycleScope.launch(
                Dispatchers.IO,
                block = CurriculumFragmentInitListerClosure3x3(this@CurriculumFragment, it)
            )
        }
    }

    /**
     * When the user is not logged in, LoginActivity opens instead and the requested id and type
     * are not passed along.
     */
    internal fun go2InterestClassActivity(id:Int?,type:Int?){
        if (MyCacheUtil.alreadyLogin()) {
            val intent = Intent(requireContext(), InterestClassActivity::class.java).apply {
                putExtra("id", id)
                putExtra("type", type)
            }
            startActivity(intent)
        }else{
            val intent = Intent(requireContext(), LoginActivity::class.java)
            startActivity(intent)
        }
    }

    override fun onRefresh() {
        // Reloads the same way as the first load; the toast appears at once, before any result
        // arrives.
        initData()
        showToast("已为您推荐最新课程")
    }

    override fun errorData(it: ErrorResultBean) {
        // Stops the spinner on failure too, so a failed swipe does not leave it spinning, then
        // hands off to the base handling.
        viewBinding.refreshlayout.isRefreshing = false
        super.errorData(it)
    }
}
