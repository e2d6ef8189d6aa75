/*
 * Builds the profile screen from a MineFragmentViewNew created in code, wires its rows and cards
 * to other screens, and shows a grid with one cell per day of the current month. initData fills
 * that grid with one Density per day, keyed as yyyyMMdd. When MineViewModel publishes the user
 * target, buildHashDensitys copies server durations onto matching days, and the card grid and the
 * study and exam rows are filled. onResume refreshes the avatar and, only for logged-in users,
 * requests user info and the target. User info responses are written into MyCacheUtil.userInfo,
 * which initAvatar and several click handlers read.
 */
package com.alvenia.ielts.ui.fragments

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmFragment
import com.alvenia.ielts.base.compareVersion
import com.alvenia.ielts.bean.VersionBean
import com.alvenia.ielts.network.MyHttpCallBack
import com.alvenia.ielts.network.req.UpdateTargetReq
import com.alvenia.ielts.network.resp.Density
import com.alvenia.ielts.ui.adpater.MineCardItemAdapter
import com.alvenia.ielts.ui.dialog.BaseDialog
import com.alvenia.ielts.ui.dialog.LearningTipsDialog
import com.alvenia.ielts.ui.page.AimActivity
import com.alvenia.ielts.ui.page.AllZhiNanActivity
import com.alvenia.ielts.ui.page.FullWebViewActivity
import com.alvenia.ielts.ui.page.LoginActivity
import com.alvenia.ielts.ui.page.MainActivity
import com.alvenia.ielts.ui.page.MyCollectionActivity
import com.alvenia.ielts.ui.page.MyHelpActivity
import com.alvenia.ielts.ui.page.NewVIPActivity
import com.alvenia.ielts.ui.page.NoteActivity
import com.alvenia.ielts.ui.page.PersonalEditorActivity
import com.alvenia.ielts.ui.page.SettingActivity
import com.alvenia.ielts.ui.view.MineFragmentViewNew
import com.alvenia.ielts.ui.viewmodel.MineViewModel
import com.alvenia.ielts.ui.viewmodel.SettingViewModel
import com.alvenia.ielts.utils.AppStoreUtils
import com.alvenia.ielts.utils.CacheUtil
import com.alvenia.ielts.utils.DataBus
import com.alvenia.ielts.utils.MyCacheUtil
import com.alvenia.ielts.utils.WXUtil
import com.umeng.analytics.MobclickAgent
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class MineFragment : BaseVmFragment<MineViewModel>(), MineCardItemAdapter.CardItemOnclick {

    /**
     * Built from the latest target response and handed to AimActivity; it stays null until the
     * first response arrives, so AimActivity can receive a null extra.
     */
    private var mUserTargetBean: UpdateTargetReq? = null

    override fun layoutId(): Int {
        return 0
    }

    /**
     * Created lazily the first time the tips row is tapped, then reused for later taps.
     */
    private val mTips by lazy {
        LearningTipsDialog.Builder(requireContext())
            .setContinueTo {

            }.create()
    }

    /**
     * Both are found inside mineView.learingDesity in initView and must be set before initData
     * writes to tv_month_tip.
     */
    private lateinit var tv_month_tip: TextView
    private lateinit var rv_learning: RecyclerView


    /**
     * A second view model, used only for the version lookup behind the version and encourage rows.
     */
    private val viewModel: SettingViewModel by viewModels()

    private val mLeanAdapter by lazy {
        object : BaseQuickAdapter<Density, BaseViewHolder>(R.layout.item_learning_density) {
            override fun convert(holder: BaseViewHolder, item: Density) {
                // Cell state is carried by view flags: selected means the cell is today (today ==
                // 1), and activated means some study duration was recorded (duration > 0).
                holder.itemView.isSelected = item.today == 1
                holder.itemView.isActivated = item.duration > 0
            }
        }
    }

    /**
     * One instance, created lazily and returned from onCreateView; every view the fragment touches
     * is reached through it.
     */
    private val mineView by lazy {
        MineFragmentViewNew(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return mineView
    }

    override fun initView(rootView: View) {

        tv_month_tip = mineView.learingDesity.findViewById(R.id.tv_month_tip)
        rv_learning = mineView.learingDesity.findViewById(R.id.rv_learning)
        rv_learning.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Leaves 2 pixels on each side of every cell, so neighbouring cells end up 4
                // pixels apart.
                outRect.set(2, 2, 2, 2)
            }
        })
        rv_learning.adapter = mLeanAdapter

        initAvatar()

        // The adapter calls back onCardItemOnclick on this fragment, and the cards are laid out in
        // two vertical columns.
        mineView.recycler.adapter = MineCardItemAdapter(requireContext(),this)
        mineView.recycler.layoutManager = GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL,false)

        // 在需要显示“我的班级”的地方调用
        val act = requireActivity() as MainActivity
        // The class row becomes visible only when MainActivity runs this callback; otherwise it
        // keeps its default visibility.
        act.checkVersion {
            mineView.myClass.visibility = View.VISIBLE
        }


    }



    override fun initData() {
        val date = Date()
        // Today's date in the same yyyyMMdd form as the keys built below, so a plain string
        // comparison finds today's cell.
        val sdf = SimpleDateFormat("yyyyMMdd")
        val result: String = sdf.format(date)

        val year = Calendar.getInstance().get(Calendar.YEAR)
        // Calendar.MONTH counts from zero, so 1 is added for both the title and the keys.
        val month = Calendar.getInstance().get(Calendar.MONTH) + 1

        tv_month_tip.text = "${month}月学习密度"

        // Between 28 and 31 depending on the month and leap year, which gives one cell per day.
        val maxDay = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
        val nullList = arrayListOf<Density>()

        for (i in 1..maxDay) {
            val monthStr = String.format("%02d", month)
            val dayStr = String.format("%02d", i)

            // Month and day are zero-padded to two digits, for example 3 and 5 become "03" and
            // "05" after the year.
            val formattedString = "$year$monthStr$dayStr"

            // Duration starts at 0; real values are written later by buildHashDensitys.
            val monthDay = Density(formattedString, 0)

            if (result == formattedString) {
                monthDay.today = 1
            }


            nullList.add(monthDay)
        }

        // Clearing first keeps the grid at one month of cells if initData runs again.
        mLeanAdapter.data.clear()
        mLeanAdapter.addData(nullList)
    }

    override fun initLister() {


        DataBus.with<Any>("vipOpen").observerSticky(this, true) {
        }


        // Copies only these six fields into the cached user info, so any other cached fields keep
        // their values; then it re-renders the avatar and VIP view.
        mViewModel.userInfoBean.observe(this, {
            MyCacheUtil.userInfo = MyCacheUtil.userInfo.apply {
                this.userId = it.userId
                this.nickName = it.nickName
                this.avatar = it.avatar
                this.isMember = it.isMember
                this.days = it.days
                this.expireTime = it.expireTime
            }

            initAvatar()
        })

        mineView.learingDesity.findViewById<LinearLayout>(R.id.llTips).setOnClickListener {
            mTips.show()
        }

        // Here being logged in is judged by a non-empty cached userId, while the VIP row and the
        // cards use MyCacheUtil.alreadyLogin().
        mineView.avatarView.setOnClickListener {
            if (MyCacheUtil.userInfo.userId.isNotEmpty()) {
                startActivity(Intent(requireActivity(), PersonalEditorActivity::class.java))
            } else {
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
            }
        }

        mineView.avatarView.nickName.setOnClickListener {
            if (MyCacheUtil.userInfo.userId.isNotEmpty()) {
                startActivity(Intent(requireActivity(), PersonalEditorActivity::class.java))
            } else {
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
            }
        }

        mineView.setting.setOnClickListener {
            startActivity(Intent(requireActivity(), SettingActivity::class.java))
        }

        //获取用户目标
        mViewModel.mUserTargetResp.observe(this, Observer {
            // Saves the target fields so go2AimActivity can pass them to AimActivity.
            mUserTargetBean = UpdateTargetReq(
                it.target,
                it.examinationTime,
                it.lastResult,
                it.learningWeakness
            )

            // Durations are changed in place on existing Density objects, so the full-refresh call
            // below is what makes the grid redraw.
            buildHashDensitys(it.density)

            mLeanAdapter.notifyDataSetChanged()


            val cardData = mViewModel.getMineCardItemData(it)

            (mineView.recycler.adapter as MineCardItemAdapter).addData(cardData)

            // practice is in milliseconds and toMinutes truncates, so 150000 ms shows as "2 min".
            mineView.studyTime.rightText.text = "${TimeUnit.MILLISECONDS.toMinutes(it.practice)} min"
            // An empty days value shows the "not set" label instead of a count.
            mineView.examTime.rightText.text = if (it.days.isNotEmpty()) "${it.days} 天" else "未设置"



        })


        mineView.myClass.setOnClickListener {
            val intent = Intent(requireActivity(), FullWebViewActivity::class.java)
            intent.putExtra("title", "雅思网校")
            intent.putExtra("url", "http://school.example/#/")
            startActivity(intent)
        }


        mineView.version.setOnClickListener {
            // This request carries its own callback, which only toasts the returned version name.
            viewModel.getVersionInfo(object : MyHttpCallBack<VersionBean> {
                override fun onSuccess(data: VersionBean) {
                    ToastUtils.showShort(data.versionName)
                }
            })
        }

        mineView.kaoshizhinan.setOnClickListener {
            startActivity(Intent(activity, AllZhiNanActivity::class.java))
        }


        viewModel.versionData.observe(this) {
            // When compareVersion gives a positive result for the fixed string against the fetched
            // version name, only the rating toast is shown. Otherwise the app store intent is
            // opened if one is available, falling back to the same toast.
            if (compareVersion("1.5.8", it.versionName) > 0) {
                ToastUtils.showShort("觉得好用的话，请去应用市场给个评价！")
            } else {
                if (null != AppStoreUtils.getAppStoreIntent()) {
                    startActivity(AppStoreUtils.getAppStoreIntent())
                } else {
                    ToastUtils.showShort("觉得好用的话，请去应用市场给个评价！")
                }
            }

        }

        mineView.encourage.setOnClickListener {
            // Logs an analytics event and shows the rating toast, then requests version info
            // without a callback.
            MobclickAgent.onEvent(activity, "26", "我的_鼓励一下")

            ToastUtils.showShort("觉得好用的话，请去应用市场给个评价！")
            viewModel.getVersionInfo()

        }

        mineView.help.setOnClickListener {
            startActivity(Intent(requireContext(),MyHelpActivity::class.java))
        }


        // A single WXUtil instance serves both the share row and the mini-program launch.
        val wxUtils = WXUtil(requireContext())

        mineView.shareToFriend.setOnClickListener {
            MobclickAgent.onEvent(activity, "25", "我的_分享给好友")

            wxUtils.shareH5toWx()
        }



        mineView.examTime.setOnClickListener {
            MobclickAgent.onEvent(activity, "24", "我的_距离考试")
            go2AimActivity()
        }

        mineView.kouyuNote.setOnClickListener {
            startActivity(Intent(requireContext(), NoteActivity::class.java))
        }

        // MainActivity chooses which callback runs: the first opens the mini program, the second
        // opens the exam guide list.
        mineView.ieltsExam.setOnClickListener {
            (activity as? MainActivity)?.checkVersion({
                wxUtils.openMiniProgram()
            }, {
                startActivity(Intent(requireContext(), AllZhiNanActivity::class.java))
            })
        }


        // Created once when the listeners are set up and reused on every tap; confirm dismisses
        // the dialog before clearing the cache.
        val baseDialog = BaseDialog(requireContext())

        baseDialog.view.title.text = "是否清理缓存"
        baseDialog.view.content.text = "请确认是否清理缓存，一旦清理无法恢复"
        baseDialog.view.confirm.setOnClickListener {
            baseDialog.dismiss()
            CacheUtil.clearCache(requireContext())
        }

        mineView.cleanCache.setOnClickListener {
            baseDialog.show()
        }

        //跳转会员服务页面
        mineView.vipView.setOnClickListener {
            if (MyCacheUtil.alreadyLogin()) {
                startActivity(Intent(requireContext(), NewVIPActivity::class.java))
            } else {
                startActivity(Intent(context, LoginActivity::class.java))
            }
        }


    }

    //构造学习密度数据
    private fun buildHashDensitys(densitys: ArrayList<Density>) {
        // For each server entry, the month's cells are searched linearly by day string; entries
        // whose day has no cell in the current month are ignored.
        densitys.forEach {
            val currentMonthDensity = mLeanAdapter.data.find { month ->
                month.day == it.day
            }
            currentMonthDensity?.duration = it.duration
        }
    }

    override fun onResume() {
        super.onResume()
        initAvatar()

        // Logged-out users trigger no requests, so the screen keeps showing the cached or default
        // state.
        if (MyCacheUtil.alreadyLogin()) {
            mViewModel.getUserInfo()
            mViewModel.getUserTarget()
        }

        setCustomDensity()

    }


    private fun initAvatar() {

        val userInfoBean = MyCacheUtil.userInfo

        if (userInfoBean.userId.isNotEmpty()) {
            // An empty avatar URL skips the load, leaving whatever image the view already holds.
            if (userInfoBean.avatar.isNotEmpty()) {
                Glide.with(this).load(userInfoBean.avatar)
                    .into(mineView.avatarView.avatar)
            }

            mineView.avatarView.nickName.text = userInfoBean.nickName
        } else {
            // Logged-out state shows the register/login label and the bundled default avatar.
            mineView.avatarView.nickName.text = "注册/登录"
            Glide.with(this).load(R.drawable.avatar_test)
                .into(mineView.avatarView.avatar)
        }

        // Membership decides whether the VIP view shows the expiry time or the receive button.
        if (userInfoBean.isMember) {
            mineView.vipView.showVipTime(userInfoBean.expireTime)
        } else {
            mineView.vipView.showReceiveButton()
        }


    }

    /**
     * Every position requires login first, otherwise the login screen opens. Positions 1 and 2
     * both open the aim screen, but only 1 logs an event; any other position does nothing.
     */
    override fun onCardItemOnclick(position: Int) {

        if (MyCacheUtil.alreadyLogin()) {


            when (position) {
                0 -> {
                    MobclickAgent.onEvent(activity, "23", "我的_我的收藏")
                    startActivity(
                        Intent(
                            context,
                            MyCollectionActivity::class.java
                        )
                    )
                }

                1 -> {
                    MobclickAgent.onEvent(activity, "22", "我的_我的目标")
                    go2AimActivity()
                }

                2 -> {
                    go2AimActivity()
                }


            }

        } else {
            startActivity(Intent(context, LoginActivity::class.java))
        }

    }

    private fun go2AimActivity() {
        val intent = Intent(context, AimActivity::class.java)
        // Sends the saved target, which is still null if no target response has arrived yet.
        intent.putExtra("userTagBean", mUserTargetBean)
        startActivity(intent)
    }


    companion object {
        /**
         * Attaches an empty arguments bundle; the fragment reads no arguments.
         */
        fun newInstance():MineFragment {
            val fragment = MineFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }
}
