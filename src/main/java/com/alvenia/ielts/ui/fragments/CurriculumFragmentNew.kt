/*
 * Shows a course center screen: a pull-to-refresh layout holding two featured cards and a
 * two-column course grid, all filled from the view model's course center response. initData asks
 * the view model to fetch and wires the grid. The observer registered in initLister then shows or
 * hides each card, caches its first entry in mToeflBasi or mToeflOneVOne, and replaces the grid's
 * items. Card taps read those cached entries to open a web page, while grid items and the top bar
 * go through go2InterestClassActivity. Refreshing reruns initData, and both success and error stop
 * the spinner.
 */
package com.alvenia.ielts.ui.fragments

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmFragment
import com.alvenia.ielts.base.ErrorResultBean
import com.alvenia.ielts.databinding.FragmentCurriculumNewBinding
import com.alvenia.ielts.network.resp.TcourseVo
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

class CurriculumFragmentNew : BaseVmFragment<CourseCenterViewModel>(), OnRefreshListener {

    /**
     * Inflated once on first access; onCreateView hands back this root rather than inflating a
     * fresh view.
     */
    private val viewBinding by lazy { FragmentCurriculumNewBinding.inflate(layoutInflater) }
    private val mAdapter by lazy {
        object : BaseQuickAdapter<TcourseVo, BaseViewHolder>(R.layout.item_main_couser_new) {
            init {
                setOnItemClickListener(object : OnItemClickListener {
                    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                        // position indexes the adapter's current list, which the observer replaces
                        // through setNewInstance; the clicked item's id and type are passed on
                        // unchanged.
                        val itemData = data[position]
                        itemData.apply {
                            go2InterestClassActivity(id, type)
                        }
                    }
                })
            }
            override fun convert(holder: BaseViewHolder, item: TcourseVo) {
                holder.setText(R.id.tv_tip, item.tip)
                holder.setText(R.id.tv_title, item.title)
                holder.setText(R.id.describe, item.describe)
                val courseCover = holder.getView<ImageView>(R.id.cover)
                // requireActivity throws if the fragment is detached, so this relies on rows being
                // bound while the fragment is attached.
                courseCover.loadImg(requireActivity(), item.cover)
            }
        }
    }

    /**
     * Hold the first entry of each featured list from a response; they stay null until a response
     * with a non-empty list arrives, and while null the matching card tap opens nothing.
     */
    private var mToeflBasi: ToeflBasi? = null
    private var mToeflOneVOne: ToeflOneVOne? = null

    companion object {
        /**
         * The arguments bundle is empty; it only gives the fragment a non-null arguments object.
         */
        fun newInstance(): CurriculumFragmentNew {
            val args = Bundle()
            val fragment = CurriculumFragmentNew()
            fragment.arguments = args
            return fragment
        }
    }

    override fun layoutId() = R.layout.fragment_curriculum_new

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return viewBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the density change comes before the base class's own
        // creation steps.
        setCustomDensity()
        super.onCreate(savedInstanceState)
    }
    override fun onResume() {
        super.onResume()
    }
    override fun initView(rootView: View) {
        viewBinding.refreshlayout.apply {
            // All three scheme colors are the same, so the spinner shows one color instead of
            // cycling.
            setColorSchemeColors(
                loadColor(requireContext(), R.color.c_00cccf), loadColor(requireContext(), R.color.c_00cccf),
                loadColor(requireContext(), R.color.c_00cccf)
            )
            setProgressBackgroundColorSchemeColor(Color.WHITE)
            setSize(SwipeRefreshLayout.DEFAULT)
            //设置能触发下拉刷新的距离
            setDistanceToTriggerSync(100)
        }
    }

    override fun initData() {
        // Only starts the request; results arrive through the mCourseCenterResp observer, not
        // here.
        mViewModel.getCourseCenterResp()
        viewBinding.rvMainCourse.apply {
            // Both scroll directions are disabled, so the grid never scrolls on its own.
            val manager = object : GridLayoutManager(requireContext(), 2) {
                override fun canScrollHorizontally(): Boolean {
                    return false
                }
                override fun canScrollVertically(): Boolean {
                    return false
                }}
            // Because onRefresh calls initData again, each refresh installs a new layout manager
            // and reassigns the same adapter.
            layoutManager = manager
            adapter = mAdapter
        }
    }
    override fun initLister() {
        viewBinding.llTop.setOnClickListener {
            // Passes -1 as the id, unlike grid taps, which pass the tapped item's own id.
            go2InterestClassActivity(-1, 1)
        }
        // The fragment itself is the listener, so a pull gesture calls onRefresh.
        viewBinding.refreshlayout.setOnRefreshListener(this)

        viewBinding.flBasicLass.click {
            // The analytics event is logged before any check, so the tap is counted even when no
            // entry or URL is cached.
            MobclickAgent.onEvent(
                activity, "18",
                "课程_屠鸭定制训练营"
            )
            mToeflBasi?.also {
                // Nothing opens when the url is null or empty; otherwise the web page gets the
                // url, title, a button flag and the button text as extras.
                if (!TextUtils.isEmpty(it.url)) {
                    val intent = Intent(context, BaseWebActivity::class.java)
                    intent.putExtra("url", it.url)
                    intent.putExtra(
                        "title",
                        it.title
                    )
                    intent.putExtra("showButton", true)
                    intent.putExtra(
                        "ButtonText",
                        it.buttonCopywriting
                    )
                    startActivity(intent)
                }
            }
        }

        viewBinding.flOneOne.click {
            MobclickAgent.onEvent(
                activity, "19",
                 "课程_1v1名师定制"
            )
            // Same flow as the first card, driven by the cached one-on-one entry.
            mToeflOneVOne?.also {
                if (!TextUtils.isEmpty(it.url)) {
                    val intent = Intent(context, BaseWebActivity::class.java)
                    intent.putExtra("url", it.url)
                    intent.putExtra("title", it.title)
                    intent.putExtra("showButton", true)
                    intent.putExtra("ButtonText", it.buttonCopywriting)
                    startActivity(intent)
                }
            }
        }

        // Observed with the fragment as owner; each response first stops the refresh spinner, then
        // updates both cards and the grid.
        mViewModel.mCourseCenterResp.observe(this) { resp ->
            viewBinding.refreshlayout.isRefreshing = false
            val toeflBasis = resp.toeflBasis
            if (!toeflBasis.isNullOrEmpty()) {
                viewBinding.flBasicLass.visibility = View.VISIBLE
                viewBinding.tvTuijian.visibility = View.VISIBLE
                // Only the first list entry is shown and cached; any others are ignored.
                val toeflBasi = toeflBasis[0]
                mToeflBasi = toeflBasi
                viewBinding.shImgOne.loadImg(requireContext(), toeflBasi.imageUrl)
                // The count text is built by MyStringUtil from playVolume and a fixed label.
                viewBinding.tvToeflBasisNum.text = MyStringUtil.getLearningNumStr(toeflBasi.playVolume, "领取")
                viewBinding.tvToeflBasis.text = toeflBasi.title
                // Only the first three avatars fill the three image slots; indexes from 3 up match
                // no branch and are skipped, and with fewer than three avatars the remaining slots
                // are not reloaded.
                toeflBasi.avatar.forEachIndexed { index, s ->
                    when (index) {
                        0 -> viewBinding.ivToeflBasisA.loadImg(requireContext(), s)
                        1 ->  viewBinding.ivToeflBasisB.loadImg(requireContext(), s)
                        2 ->  viewBinding.ivToeflBasisC.loadImg(requireContext(), s)
                    }
                }
            } else {
                viewBinding.flBasicLass.visibility = View.GONE
                viewBinding.tvTuijian.visibility = View.GONE
            }

            val toeflOneVOne = resp.toeflOneVOne
            if (!toeflOneVOne.isNullOrEmpty()) {
                viewBinding.flOneOne.visibility = View.VISIBLE
                // tvTuijian is shared by both cards; this block runs after the first card's block,
                // so its visibility ends as this branch sets it.
                viewBinding.tvTuijian.visibility = View.VISIBLE
                val toeflOneVOne = toeflOneVOne[0]
                mToeflOneVOne = toeflOneVOne
                viewBinding.shImgTwo.loadImg(requireContext(), toeflOneVOne.imageUrl)
                viewBinding.tvToeflOneVOne.text = toeflOneVOne.title
                viewBinding.tvToeflOneVOneNum.text = MyStringUtil.getLearningNumStr(toeflOneVOne.playVolume, "领取")
                toeflOneVOne.avatar.forEachIndexed { index, s ->
                    when (index) {
                        0 -> viewBinding.ivToeflOneVOneA.loadImg(requireContext(), s)
                        1 ->  viewBinding.ivToeflOneVOneB.loadImg(requireContext(), s)
                        2 ->  viewBinding.ivToeflOneVOneC.loadImg(requireContext(), s)
                    }
                }
            } else {
                viewBinding.flOneOne.visibility = View.GONE
                viewBinding.tvTuijian.visibility = View.GONE
            }

            // Replaces the grid's list with the response's list, which also defines what tapped
            // positions index into.
            mAdapter.setNewInstance(resp.tcourseDosNew)
        }
    }

    fun go2InterestClassActivity(id: Int?, type: Int?) {
        // Logged-out users are sent to the login screen instead, and the requested id and type are
        // not passed along.
        if (MyCacheUtil.alreadyLogin()){
            val intent = Intent(requireContext(), InterestClassActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("type", type)
            startActivity(intent)
        }else{
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        }
    }

    override fun onRefresh() {
        // Reuses initData to refetch; the toast appears right away, before any response arrives.
        initData()
        showToast("已为您推荐最新课程")
    }
    override fun errorData(result: ErrorResultBean) {
        // Stops the spinner on failure, as the observer does on success, so a failed refresh does
        // not leave it spinning.
        viewBinding.refreshlayout.isRefreshing = false
        super.errorData(result)
    }
}
