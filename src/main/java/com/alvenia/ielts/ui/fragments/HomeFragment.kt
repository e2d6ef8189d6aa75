/*
 * Shows the home screen: it asks HomeViewModel for home data and fills each section once the reply
 * arrives. initData and onRefresh both call getData, which calls getHome. The homeResp observer
 * stops the refresh spinner and hands each part of the reply to its own setter. errorData also
 * stops the spinner. Most entry tiles log an analytics event, then open their page when the user
 * is logged in and LoginActivity when not. mBannerList is shared by the top banner and the bottom
 * activity list, and countTimeDisposable holds the one running countdown, which cancel() stops
 * before a restart and in onDestroy.
 */
package com.alvenia.ielts.ui.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.bingoogolapple.bgabanner.BGABanner
import com.bumptech.glide.Glide
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.base.BaseVmFragment
import com.alvenia.ielts.base.ErrorResultBean
import com.alvenia.ielts.bean.CourseDto
import com.alvenia.ielts.databinding.FragmentHomeBinding
import com.alvenia.ielts.network.req.UpdateTargetReq
import com.alvenia.ielts.network.resp.Banner
import com.alvenia.ielts.network.resp.DesignDataDOBean
import com.alvenia.ielts.network.resp.HomeSeason
import com.alvenia.ielts.network.resp.SpikeTrainingCampVo
import com.alvenia.ielts.network.resp.TcourseDo
import com.alvenia.ielts.ui.adpater.AutoPollAdapter
import com.alvenia.ielts.ui.page.AiWritePiGaiActivity
import com.alvenia.ielts.ui.page.AimActivity
import com.alvenia.ielts.ui.page.AllStudyDataActivity
import com.alvenia.ielts.ui.page.AssessmentAbilityActivity
import com.alvenia.ielts.ui.page.BaseWebActivity
import com.alvenia.ielts.ui.page.ChaCiActivity
import com.alvenia.ielts.ui.page.InterestClassActivity
import com.alvenia.ielts.ui.page.LoginActivity
import com.alvenia.ielts.ui.page.MachineClassicsActivity
import com.alvenia.ielts.ui.page.ModelDetailActivity
import com.alvenia.ielts.ui.page.NewIntensiveListeningListActivity
import com.alvenia.ielts.ui.page.OralModelDetailActivityNew
import com.alvenia.ielts.ui.page.ReadModeDetailNetActivity
import com.alvenia.ielts.ui.page.RegisterMaterialsActivity
import com.alvenia.ielts.ui.page.SpokenSeasonActivity
import com.alvenia.ielts.ui.page.WriteMachineClassicsActivity
import com.alvenia.ielts.ui.viewmodel.HomeViewModel
import com.alvenia.ielts.utils.MyCacheUtil
import com.alvenia.ielts.utils.MyNumberUtils
import com.alvenia.ielts.utils.SharedPreferencesHelper
import com.alvenia.ielts.utils.TimeUtils
import com.alvenia.ielts.utils.WXUtil
import com.alvenia.ielts.utils.click
import com.alvenia.ielts.utils.getDp
import com.alvenia.ielts.utils.loadCircleImg
import com.alvenia.ielts.utils.loadColor
import com.alvenia.ielts.utils.loadImg
import com.alvenia.ielts.utils.loadImgRoundedCorners
import com.alvenia.ielts.widget.ScrollLinearLayoutManager
import com.alvenia.ielts.words.WordsMainActivity
import com.takusemba.multisnaprecyclerview.MultiSnapHelper
import com.takusemba.multisnaprecyclerview.SnapGravity
import com.umeng.analytics.MobclickAgent
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 首页
 */

class HomeFragment : BaseVmFragment<HomeViewModel>(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds the subscription of the running training-camp countdown. It stays null until the first
     * countdown subscribes, is set in onSubscribe and is disposed through cancel().
     */
    var countTimeDisposable: Disposable? = null

    /**
     * Holds the last value passed to setDesignData, including null.
     */
    private var pDesignDataDO: DesignDataDOBean? = null

    /**
     * This list instance is handed to mCourseAdapter, so the adapter shows whatever is put into
     * it. It is a val, so only its contents can change, never the list itself.
     */
    internal val courseDtos = ArrayList<CourseDto>()


    /**
     * The helper is created lazily with the preference name "umeng". Because it uses
     * requireContext, the first access must happen while the fragment is attached.
     */
    val sharedPreferencesHelper: SharedPreferencesHelper by lazy {
        SharedPreferencesHelper(
            requireContext(),
            "umeng"
        )
    }

    //底部banner
    private val mBannerList = ArrayList<Banner>()

    override fun layoutId(): Int {
        return R.layout.fragment_home
    }

    /**
     * The model arrives as Any? from the banner delegate. A non-Banner or null opens WeChat with
     * no card. A Banner with a URL opens the web page and reports the click. A Banner without a
     * URL opens WeChat with its cardId.
     */
    private fun go2BannerInfo(model: Any?) {
        //加入详情页面
        val tmpModel = model as? Banner

        if (tmpModel != null) {

            var url = tmpModel.url

            if (!TextUtils.isEmpty(url)) {
                val intent = Intent(
                    this@HomeFragment.context,
                    BaseWebActivity::class.java
                )
                // The extras here use the keys url, title, ButtonText, id and cardId.
                intent.putExtra("url", url)
                intent.putExtra("title", tmpModel.title)
                intent.putExtra("ButtonText", tmpModel.buttonCopywriting)
                intent.putExtra("id", tmpModel.id)
                intent.putExtra("cardId", tmpModel.cardId)

                startActivity(intent)
                // The click is reported with type 1, and only on the web path.
                mViewModel.sendClickBanner(tmpModel.id, 1)
            } else {
                // TextUtils.isEmpty is true for both null and "", so either one lands here.
                wxUtil.jump2WX(tmpModel.cardId)
            }
        } else{
            wxUtil.jump2WX()
        }
    }


    override fun initView(rootView: View) {

        viewBinding.llSpokenSeason.click {

            // Each tile logs a fixed event id with a Chinese label. For example, this one sends id
            // "8".
            MobclickAgent.onEvent(activity, "8", "首页_当季口语题库")

            // Login gate: a logged-out user is sent to LoginActivity instead of the target page.
            if (MyCacheUtil.alreadyLogin()) {
                startActivity(Intent(requireContext(), SpokenSeasonActivity::class.java))
            } else {
                startActivity(Intent(context, LoginActivity::class.java))
            }

        }

        viewBinding.llSpoken.click {
            MobclickAgent.onEvent(activity, "2", "首页_听力机经icon")

            if (MyCacheUtil.alreadyLogin()) {
                val mIntent = Intent(requireContext(), MachineClassicsActivity::class.java)
                // typeMachineClassics picks the MachineClassicsActivity mode. This tile passes 4,
                // and the reading tile below passes 2.
                mIntent.putExtra("typeMachineClassics", 4)
                startActivity(mIntent)
            } else {
                startActivity(Intent(context, LoginActivity::class.java))
            }
        }

        // A tap on a top banner item passes its model to go2BannerInfo.
        viewBinding.bannerMainDepth.setDelegate(BGABanner.Delegate<ImageView, Banner> { bannerv, itemView, model, i ->

            go2BannerInfo(model)


        })

        // Each top banner image is loaded with Glide from imageUrl and center-cropped. A null
        // model gives a null load through the safe call.
        viewBinding.bannerMainDepth.setAdapter(BGABanner.Adapter<ImageView, Banner> { bannerv, itemView, model, position ->
            Glide.with(viewBinding.bannerMainDepth).load(model?.imageUrl).centerCrop()
                .into(itemView)
        })



        // Together with clipToOutline, this clips the banner's drawing to the outline that
        // BannerOutlineProvider supplies.
        viewBinding.bannerMainDepth.outlineProvider = BannerOutlineProvider()
        viewBinding.bannerMainDepth.clipToOutline = true
        //下拉刷新
        viewBinding.refreshlayout.setColorSchemeColors(
            loadColor(requireContext(), R.color.c_00cccf),
            loadColor(requireContext(), R.color.c_00cccf),
            loadColor(requireContext(), R.color.c_00cccf)
        )
        viewBinding.refreshlayout.setProgressBackgroundColorSchemeColor(Color.WHITE)
        // In SwipeRefreshLayout, size 1 is the DEFAULT spinner size, not LARGE.
        viewBinding.refreshlayout.setSize(0x1)
        // Pull distance in pixels needed to trigger onRefresh.
        viewBinding.refreshlayout.setDistanceToTriggerSync(100)


        viewBinding.rvBanner.layoutManager =
            ScrollLinearLayoutManager(requireContext())

        // The position indexes mBannerList, the same list the adapter was built with, so positions
        // match. The click event "13" is logged after navigation has been started.
        mBottomBannerAdapter.setOnItemClickListener { adapter, view, position ->

            var item = mBannerList.get(position)
            clickBanner(item)
            MobclickAgent.onEvent(activity, "13", "首页_活动专区")
        }
        viewBinding.rvBanner.adapter = mBottomBannerAdapter

        // Reads the value that onCreateView seeds under "after4Day". The default is 0L when
        // nothing is stored.
        val after4Day =
            sharedPreferencesHelper.getSharedPreference("after4Day", 0L) as Long
        (activity as? BaseVmActivity<*>)?.apply {
            // The version check runs only when the host is a BaseVmActivity. Any other host skips
            // it silently.
            checkVersion(CheckVersionBlock(after4Day, this@HomeFragment))
        }

        //课程列表
        viewBinding.rvCourse.addItemDecoration(CourseItemDecoration())
        viewBinding.rvCourse.adapter = mCourseAdapter
        // Snaps the course list one item at a time to its start edge. The 100f argument sets the
        // snap scroll speed.
        MultiSnapHelper(SnapGravity.START, 1, 100f).attachToRecyclerView(viewBinding.rvCourse)
    }

    override fun initData() {
        // The first load runs without the loading indicator.
        getData(false)
    }

    private fun clickBanner(t: Banner) {
        go2BannerInfo(t)
    }

    private fun setBannerData(pbannerList: MutableList<Banner>) {
        // Auto-play is on only when there is more than one banner. For example, a single banner
        // stays still.
        viewBinding.bannerMainDepth.setAutoPlayAble(pbannerList.size > 1)
        viewBinding.bannerMainDepth.setData(pbannerList, null)
        // The list is cleared and refilled in place, not replaced, because mBottomBannerAdapter
        // keeps a reference to this same list. Then notifyDataSetChanged refreshes the bottom
        // list.
        mBannerList.clear()
        mBannerList.addAll(pbannerList)
        mBottomBannerAdapter.notifyDataSetChanged()
    }


    /**
     * Both callers pass false, so the view model is never asked to show loading from here.
     */
    private fun getData(isShowLoading: Boolean) {
        showModel()
        mViewModel.getHome(isShowLoading)

    }


    override fun initLister() {
        viewBinding.imgDulikouyu.setOnClickListener {
            // The AI type is passed as the string "2", not as an int.
            val aiType = "2"
            val intent = Intent(activity, AiWritePiGaiActivity::class.java)
            intent.putExtra("aiType", aiType)
            startActivity(intent)
        }
        // This fires after getUserTarget, which the exam-time tap requests. The !! throws if a
        // null value is posted. Four fields are copied into an UpdateTargetReq for AimActivity.
        mViewModel.mUserTargetResp.observe(this@HomeFragment) {
            val intent = Intent(activity, AimActivity::class.java)
            val userTagBean = UpdateTargetReq(
                it!!.target,
                it!!.examinationTime,
                it!!.lastResult,
                it!!.learningWeakness
            )
            // The Parcelable cast makes this call use the putExtra(String, Parcelable) overload.
            intent.putExtra("userTagBean", userTagBean as Parcelable)
            startActivity(intent)
        }
        // Loads the floating button image from a fixed URL. ivContentImg is looked up by id, not
        // through the binding fields.
        loadImg(
            viewBinding.root.findViewById(R.id.ivContentImg),
            requireContext(),
            "https://cdn.example/ielts/ieslt_btn.png"
        )
        viewBinding.root.findViewById<ImageView>(R.id.ivContentImg).setOnClickListener {
            val intent = Intent(activity, RegisterMaterialsActivity::class.java)
            startActivity(intent)
        }
        // Closing hides the floating layout with GONE. Nothing is saved, so the layout shows again
        // when the layout is inflated anew.
        viewBinding.root.findViewById<ImageView>(R.id.ivClose).click {
            viewBinding.root.findViewById<View>(R.id.myFloatLayout).visibility = View.GONE
        }
        // Routes pull-to-refresh to this fragment's onRefresh.
        viewBinding.refreshlayout.setOnRefreshListener(this)


        mViewModel.homeResp.observe(this) {
            // The spinner is stopped first, so it stops even if a later setter throws.
            viewBinding.refreshlayout.isRefreshing = false

            //倒计时
            if (it.testDay < 0) {
                viewBinding.examTime.text = "请填写你的考试时间"
            } else {
                viewBinding.examTime.text = "距离考试还有 ${it.testDay} 天"
            }

            //Banner
            setBannerData(it.bannerList)
            //当季口语题库
            setHomeSeason(it.homeSeason)
            //资料专区
            setDesignData(it.ttoeflData)
            //突击特训营
            setSpikeTrainingCamp(it.spikeTrainingCampVo)
            //课程
            setCourse(it.tcourseVos)

        }

        //背单词
        viewBinding.llHomeBeicia.setOnClickListener {

            // This logs event "27" and is gated on login like the other tiles.
            MobclickAgent.onEvent(activity, "27", "首页_背词")

            if (MyCacheUtil.alreadyLogin()) {
                startActivity(Intent(requireContext(), WordsMainActivity::class.java))
            } else {
                startActivity(Intent(context, LoginActivity::class.java))
            }
        }

        //口语机经
        viewBinding.llHearing.setOnClickListener {

            MobclickAgent.onEvent(activity, "1", "首页_口语机经icon")

            if (MyCacheUtil.alreadyLogin()) {
                startActivity(Intent(requireContext(), OralModelDetailActivityNew::class.java))
            } else {
                startActivity(Intent(context, LoginActivity::class.java))
            }
        }

        //全部百课
        viewBinding.llAllBai.click {
            // Opens the course list with id -1 and type 1. Login checks and analytics happen
            // inside go2InterestClassActivity.
            go2InterestClassActivity(
                -1,
                1
            )
        }
        //32分实力测评
        viewBinding.llNlcp.click {
            MobclickAgent.onEvent(activity, "10", "首页_32分型测试")

            // This uses the same login gate, with event "10".
            if (MyCacheUtil.alreadyLogin()) {
                startActivity(Intent(activity, AssessmentAbilityActivity::class.java))
            } else {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
            }
        }
        //阅读机经
        viewBinding.llRead.click {
            MobclickAgent.onEvent(activity, "3", "首页_阅读机经icon")
            if (MyCacheUtil.alreadyLogin()) {
                val mIntent = Intent(requireContext(), MachineClassicsActivity::class.java)
                mIntent.putExtra("typeMachineClassics", 2)
                startActivity(mIntent)
            } else {
                startActivity(Intent(context, LoginActivity::class.java))
            }
        }
        //写作机经
        viewBinding.llWriting.click {
            MobclickAgent.onEvent(activity, "4", "首页_写作机经icon")

            if (MyCacheUtil.alreadyLogin()) {
                startActivity(Intent(requireContext(), WriteMachineClassicsActivity::class.java))
            } else {
                startActivity(Intent(context, LoginActivity::class.java))
            }
        }
        //全部资料
        viewBinding.llAllDesigndata.setOnClickListener {
            // "All materials" and the materials area both go through go2AllDesignData.
            go2AllDesignData()
        }
        //资料专区
        viewBinding.llData.setOnClickListener {
            go2AllDesignData()
        }
        //剑雅阅读
        viewBinding.fgExamination.click {
            MobclickAgent.onEvent(activity, "6", "首页_剑雅阅读")
            // Type 2 goes to ReadModeDetailNetActivity, while 3 and 4 go to ModelDetailActivity.
            go2ModelDetail(2)
        }
        viewBinding.ivChaci.click {
            // This opens ChaCiActivity with no login check and no analytics event.
            startActivity(Intent(activity, ChaCiActivity::class.java))
        }
        //更改目标信息
        viewBinding.examTime.click {
            // A logged-out tap does nothing here, unlike the other tiles, which open
            // LoginActivity.
            if (MyCacheUtil.alreadyLogin()) {
                mViewModel.getUserTarget()
            }
        }
        //剑雅写作范文
        viewBinding.flAssessmentAbility.click {
            MobclickAgent.onEvent(activity, "7", "首页_剑雅写作")
            go2ModelDetail(3)
        }
        //雅思真题听力
        viewBinding.intensiveListening.setOnClickListener {
            MobclickAgent.onEvent(activity, "5", "首页_剑雅听力")
            go2ModelDetail(4)
        }
        //精听跟读
        viewBinding.llJingting.setOnClickListener {

            MobclickAgent.onEvent(activity, "9", "首页_精听跟读")

            if (MyCacheUtil.alreadyLogin()) {
                startActivity(Intent(context, NewIntensiveListeningListActivity::class.java))
            } else {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
            }
        }
    }


    /**
     * 百课
     */
    internal fun go2InterestClassActivity(integer: Int?, type: Int?) {
        // Event "12" is logged on every call, before the login check. Both arguments are nullable
        // and are put under the keys id and type.
        MobclickAgent.onEvent(activity, "12", "首页_雅思入门")
        if (MyCacheUtil.alreadyLogin()) {
            val intent = Intent(
                requireContext(),
                InterestClassActivity::class.java
            )
            intent.putExtra(
                "id",
                integer
            )
            intent.putExtra(
                "type",
                type
            )
            startActivity(intent)
        } else {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        }
    }

    /**
     * 设置当季口语题库
     */
    private fun setHomeSeason(homeSeason: HomeSeason) {
        viewBinding.tvHomeseanTitle.text = homeSeason.title
        // The update time is shown after the fixed prefix "教研更新于".
        viewBinding.tvHomeseanTime.text = "教研更新于${homeSeason.updateTime}"
    }

    /**
     * Chooses the activity by type: 2 opens the reading detail page and any other value opens
     * ModelDetailActivity. The type is forwarded as modelType.
     */
    private fun go2ModelDetail(type: Int) {

        if (MyCacheUtil.alreadyLogin()) {
            if (type == 2) {
                val intent = Intent(
                    activity,
                    ReadModeDetailNetActivity::class.java
                )
                intent.putExtra(
                    "modelType",
                    type
                )
                startActivity(intent)
            } else {
                val intent = Intent(
                    activity,
                    ModelDetailActivity::class.java
                )
                intent.putExtra(
                    "modelType",
                    type
                )
                startActivity(intent)
            }
        } else {
            startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    /**
     * 所有资料
     */
    private fun go2AllDesignData() {
        // Event "11" is logged before the login check, whichever of the two entries was tapped.
        MobclickAgent.onEvent(activity, "11", "首页_学习资料")
        if (MyCacheUtil.alreadyLogin()) {
            // This local activity shadows the fragment's activity property inside the branch.
            val activity = requireActivity()
            // ActivityNotFoundException and NullPointerException are both swallowed, so a failed
            // start simply does nothing.
            try {
                activity.startActivity(Intent(activity, AllStudyDataActivity::class.java))
            } catch (e: ActivityNotFoundException) {
            } catch (e: NullPointerException) {
            }
        } else {
            startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    /**
     * 资料专区
     */
    private fun setDesignData(designDataDO: DesignDataDOBean?) {
        // The value is stored before the null check. A null therefore clears the stored value but
        // leaves the views showing the previous data.
        pDesignDataDO = designDataDO
        if (designDataDO != null) {
            viewBinding.tvDesigndataTitle.text = designDataDO.title
            // Images one to three are each loaded into two views, shImg and imageView. Images four
            // and five go only into shImg. All of them use 8 dp rounded corners.
            loadImgRoundedCorners(
                viewBinding.shImgOne,
                requireActivity(),
                designDataDO.imgOne,
                8.getDp()
            )
            loadImgRoundedCorners(
                viewBinding.imageViewOne,
                requireActivity(),
                designDataDO.imgOne,
                8.getDp()
            )
            viewBinding.textOne.text = designDataDO.textOne
            loadImgRoundedCorners(
                viewBinding.shImgTwo,
                requireActivity(),
                designDataDO.imgTwo,
                8.getDp()
            )
            loadImgRoundedCorners(
                viewBinding.imageViewTwo,
                requireActivity(),
                designDataDO.imgTwo,
                8.getDp()
            )
            viewBinding.textTwo.text = designDataDO.textTwo
            loadImgRoundedCorners(
                viewBinding.shImgThree,
                requireActivity(),
                designDataDO.imgThree,
                8.getDp()
            )
            loadImgRoundedCorners(
                viewBinding.imageViewThree,
                requireActivity(),
                designDataDO.imgThree,
                8.getDp()
            )

            viewBinding.textThree.text = designDataDO.textThree
            loadImgRoundedCorners(
                viewBinding.shImgFour,
                requireActivity(),
                designDataDO.imgFour,
                8.getDp()
            )
            viewBinding.textFour.text = designDataDO.textFour
            loadImgRoundedCorners(
                viewBinding.shImgFive,
                requireActivity(),
                designDataDO.imgFive,
                8.getDp()
            )
            viewBinding.textFive.text = designDataDO.textFive
            val chats = designDataDO.chats
            // The danmu adapter is replaced and rolling started only for a non-empty chat list.
            // Otherwise any earlier adapter and its rolling stay as they were.
            if (chats != null && chats.isNotEmpty()) {
                viewBinding.rvDanmu.adapter = AutoPollAdapter(designDataDO.chats)
                viewBinding.rvDanmu.startRoll() //开启轮播滚动
            }
        }



    }


    /**
     * 突击特训营
     */
    private fun setSpikeTrainingCamp(spikeTrainingCampVo: SpikeTrainingCampVo?) {
        // A null camp hides the whole section, and a non-null one shows it again.
        if (spikeTrainingCampVo != null) {
            viewBinding.llTrainingCamp.visibility = View.VISIBLE
            // The button falls back to R.string.joinnow when buttonCopywriting is null or empty.
            viewBinding.tvJoinnow.text =
                if (TextUtils.isEmpty(spikeTrainingCampVo.buttonCopywriting)) {
                    getString(R.string.joinnow)
                } else {
                    spikeTrainingCampVo.buttonCopywriting
                }
            // Any exception inside skips the remaining steps silently. For example, a failed
            // format leaves the countdown, avatars, image and click handler unset.
            try {

                viewBinding.tvJoinCount.text = String.format(
                    getString(R.string.joincount),
                    MyNumberUtils.amountConversion(spikeTrainingCampVo.playVolume)
                )

                // Remaining milliseconds until the camp deadline. A timestamp one minute ahead
                // gives about 60000 and starts a countdown. A past timestamp gives zero or less,
                // and no new countdown is started.
                val countDownS = spikeTrainingCampVo.countdownTimestamp - System.currentTimeMillis()
                if (countDownS > 0) {
                    startTrainingcampTime(countDownS)
                }
                val avatars = spikeTrainingCampVo.avatar
                // Avatars are shown only when there are exactly three. Any other count leaves ivA,
                // ivB and ivC untouched.
                if (!avatars.isNullOrEmpty() && avatars.size == 3) {
                    loadCircleImg(viewBinding.ivA, requireActivity(), avatars[0])
                    loadCircleImg(viewBinding.ivB, requireActivity(), avatars[1])
                    loadCircleImg(viewBinding.ivC, requireActivity(), avatars[2])
                }
                val imageUrl = spikeTrainingCampVo.imageUrl
                loadImg(viewBinding.sIv, requireActivity(), imageUrl)

                viewBinding.spikeTrainingCampVo.setOnClickListener {
                    // With no URL the tap opens WeChat. Otherwise it opens the web page with the
                    // button shown and its copy text.
                    if (TextUtils.isEmpty(spikeTrainingCampVo.url)) {
                        wxUtil.jump2WX()
                    } else {
                        val intent = Intent(
                            this@HomeFragment.context,
                            BaseWebActivity::class.java
                        )
                        intent.putExtra("url", spikeTrainingCampVo.url)
                        intent.putExtra("title", getString(R.string.trainingcamp))
                        intent.putExtra("showButton", true)
                        intent.putExtra("ButtonText", spikeTrainingCampVo.buttonCopywriting)
                        startActivity(intent)
                    }
                }
            } catch (e: Exception) {
            }
        } else {
            viewBinding.llTrainingCamp.visibility = View.GONE
        }

    }

    /**
     * The previous countdown is cancelled first, so only one timer writes the time views. interval
     * emits 0, 1, 2, … once per millisecond, and take(timeLong) stops after timeLong ticks. Ticks
     * are moved to the main thread before the views are touched.
     */
    private fun startTrainingcampTime(timeLong: Long) {
        cancel()
        Observable.interval(1, TimeUnit.MILLISECONDS)
            .take(timeLong)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {

                override fun onNext(t: Long) {
                    // abs(t - timeLong) is the time left. For example, with timeLong 5000, tick 0
                    // shows 5000 ms and tick 4999 shows 1 ms.
                    TimeUtils.liveDescCountTime(
                        abs(t - timeLong),
                        viewBinding.tvTian,
                        viewBinding.tvShi,
                        viewBinding.tvFen,
                        viewBinding.tvMiao
                    )
                }

                override fun onSubscribe(d: Disposable) {
                    // The handle is kept so cancel() and onDestroy can stop the countdown.
                    countTimeDisposable = d
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                }
            })
    }




    /**
     * Holds the last list passed to setCourse.
     */
    var tmpCourseVos: ArrayList<TcourseDo> = arrayListOf()


    private fun setCourse(tcourseVos: ArrayList<TcourseDo>) {
        tmpCourseVos = tcourseVos

        // Work runs in SetCourseBlock on the IO dispatcher inside lifecycleScope, so it is
        // cancelled when the fragment's lifecycle is destroyed.
        lifecycleScope.launch(Dispatchers.IO, block = SetCourseBlock(tcourseVos, this@HomeFragment))
    }

    /**
     * Disposes only a live subscription. A null handle or one already disposed is a no-op.
     */
    private fun cancel() {
        countTimeDisposable?.let {
            if (it.isDisposed) {
                null
            } else {
                it
            }
        }?.dispose()
    }

    /**
     * Stops the countdown and the danmu roll so neither keeps running once the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancel()
        viewBinding.rvDanmu.stopRoll()
    }

    companion object {
        fun newInstance(): HomeFragment {
            val fragment = HomeFragment()
            // An empty Bundle is attached, so arguments is non-null.
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun onRefresh() {
        // A pull refresh reloads without the loading indicator, because the spinner already shows
        // progress.
        getData(false)
    }

    override fun errorData(it: ErrorResultBean) {
        // The spinner is stopped before the base error handling, so a failed request does not
        // leave it spinning.
        viewBinding.refreshlayout.isRefreshing = false
        super.errorData(it)
    }

    /**
     * The binding is inflated lazily once per fragment instance, so every onCreateView on this
     * instance returns the same root view.
     */
    internal val viewBinding: FragmentHomeBinding by lazy {
        FragmentHomeBinding.inflate(layoutInflater)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The stored value is the time that TimeUtils.beforeAfterDateTimes(4) returns.
        val after30DayTime = TimeUtils.beforeAfterDateTimes(4)
        val after30Day =
            sharedPreferencesHelper.getSharedPreference("after4Day", 0L) as Long
        // The value is written only while the stored value is 0L, either missing or zero. Later
        // calls keep the first value that initView reads.
        if (0L == after30Day) {
            sharedPreferencesHelper.put("after4Day", after30DayTime)
        }

        return viewBinding.root
    }

    /**
     * Created on first use with requireContext. It is shared by the banner, training-camp and
     * fallback WeChat jumps.
     */
    val wxUtil: WXUtil by lazy { WXUtil(requireContext()) }


    // 活动专区
    private val mBottomBannerAdapter by lazy {
        // Built over mBannerList, which setBannerData refills in place.
        BottomBannerAdapter(
            this,
            R.layout.huodong_item,
            mBannerList
        )
    }

    /**
     * Built over courseDtos, so changes to that list show after the adapter is notified.
     */
    internal val mCourseAdapter: CourseAdapter by lazy {
        CourseAdapter(this, R.layout.item_course, courseDtos)
    }

    private fun showModel() {
    }
}
