/*
 * Shows one speaking question: the question card, the user's own and other users' recorded
 * answers, a four-tab pager of study material and three kinds of audio. Question audio plays
 * through an ExoPlayer that is re-prepared on each visible resume. Model-answer audio plays
 * through a MediaPlayer, and each answer list plays through its own RecordAdapter player. Every
 * play click and the ExoPlayer listener stop the other players. The bean comes in through the
 * arguments and is read in initView, so mBean is unset until then. The pager's height is reset to
 * the measured height of the current page's content.
 */
package com.alvenia.ielts.ui.fragments

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.FragmentUtils
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmFragment
import com.alvenia.ielts.bean.SpeakingAnswer
import com.alvenia.ielts.bean.SpokenQuestionInfoBean
import com.alvenia.ielts.databinding.FragmentOralQuestionNewBinding
import com.alvenia.ielts.network.MyHttpCallBack
import com.alvenia.ielts.ui.adpater.RecordAdapter
import com.alvenia.ielts.ui.dialog.ShareBottomDlg
import com.alvenia.ielts.ui.page.CaseVideoPlayActivity
import com.alvenia.ielts.ui.page.ModelEssayDetailActivity
import com.alvenia.ielts.ui.page.OralFullRecordActivity
import com.alvenia.ielts.ui.page.OralQuestionInfoActivityNew
import com.alvenia.ielts.ui.viewmodel.OralQuestionInfoFgViewModel
import com.alvenia.ielts.utils.MyCacheUtil
import com.alvenia.ielts.utils.WXUtil
import com.alvenia.ielts.utils.click
import com.alvenia.ielts.widget.ScrollLinearLayoutManager
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import java.util.Base64

class OralQuestionFragmentNew : BaseVmFragment<OralQuestionInfoFgViewModel>() {


    companion object {
        /**
         * The bean is stored under "spokenQuestionInfoBean", the same key initView reads with a
         * force-unwrap, so a fragment made without these arguments throws as soon as initView
         * runs.
         */
        fun newInstance(bean: SpokenQuestionInfoBean) : OralQuestionFragmentNew {
            val oqfn = OralQuestionFragmentNew()
            val bundle = Bundle()
            bundle.putParcelable("spokenQuestionInfoBean",bean)
            oqfn.arguments = bundle
            return oqfn
        }
    }
    /**
     * Set true once onResume has prepared and started the question audio, and cleared in
     * onDestroyView.
     */
    private var isLoaded : Boolean = false
    /**
     * True only between palyWjAudio and the prepared callback. This separates a user-requested
     * play from the preload in getWaiJiaoAudio, which prepares only to show the duration.
     * stopMdiaPlay clears it so a prepare still pending does not start audio after a stop.
     */
    private var startWhenPrepared : Boolean = false
    private lateinit var mBean: SpokenQuestionInfoBean
    val mFragmentList = ArrayList<Fragment>()

    /**
     * Built lazily on the host activity and used only for the question audio.
     */
    private  val exoPlay : ExoPlayer by lazy {
        ExoPlayer.Builder(requireActivity()).build()
    }
    private val wxUtil: WXUtil by lazy {
        WXUtil(requireContext())
    }
    /**
     * Reused for every model-answer play; palyWjAudio resets it before loading a new source.
     */
    val mediaPlayer : MediaPlayer by lazy {
        MediaPlayer()
    }
    /**
     * The cast requires the host to be OralQuestionInfoActivityNew; onResume reads its recorder
     * state through this.
     */
    val mAc : OralQuestionInfoActivityNew by lazy {
        activity as OralQuestionInfoActivityNew
    }


    /**
     * Inflated once per fragment instance, and onCreateView returns this same root each time
     * instead of using the inflater it is given.
     */
    private val viewBinding: FragmentOralQuestionNewBinding by lazy {
        FragmentOralQuestionNewBinding.inflate(layoutInflater)
    }
    override fun layoutId(): Int {
        return R.layout.fragment_oral_question_new
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return viewBinding.root
    }

    override fun initData() {

    }

    override fun initView(rootView: View) {
        // A missing argument bundle or bean throws here.
        mBean = arguments?.getParcelable<SpokenQuestionInfoBean>("spokenQuestionInfoBean")!!

        // An empty or null model essay hides the whole row that expands it. Both model-essay
        // buttons are always hidden, whatever the bean holds.
        val empty = TextUtils.isEmpty(mBean.modelEssay)
        viewBinding.btnModelEssay.visibility = View.GONE
        viewBinding.btnModelEssayTwo.visibility = View.GONE
        viewBinding.llLookfanwen.visibility =  if (empty) View.GONE else View.VISIBLE
        viewBinding.tvWaijiaoName.text = mBean.name
        // INVISIBLE keeps the space of the scenario entry when no video is set, unlike the GONE
        // rows around it.
        if (!TextUtils.isEmpty(mBean.scenarioDemonstration)){
            viewBinding.llQingjin.visibility = View.VISIBLE
        } else  {
            viewBinding.llQingjin.visibility = View.INVISIBLE
        }
        // Only the exact module "Part2" gets the topic-card layout with a fixed counter. Any other
        // value, including null, gets the examiner-question card and the bean's own counter text.
        if ("Part2" == mBean.module){
            viewBinding.tvRight.text = "P2 Question 1/1"
            viewBinding.tvKg.text = "Part 2 话题卡"
            viewBinding.cdPartOne.visibility = View.GONE
            viewBinding.cdPartTwo.visibility = View.VISIBLE
            viewBinding.tvTwoQuestion.text = mBean.question
        } else {
            viewBinding.tvRight.text = mBean.rightStr
            viewBinding.tvKg.text = "考官提问"
            viewBinding.cdPartOne.visibility = View.VISIBLE
            viewBinding.cdPartTwo.visibility = View.GONE
            viewBinding.tvQuestion.text = mBean.question
        }
        initRv()
        initTabLayoutVp("Part2" == mBean.module)

        // Preloads the model-answer audio without starting it; the prepared listener registered in
        // initLister writes its duration.
        val modelEssayAudio = mBean.modelEssayAudio
        if (!TextUtils.isEmpty(modelEssayAudio)){
            getWaiJiaoAudio(modelEssayAudio)
        }
    }


    /**
     * Builds four tabs, each with its own fragment at the same index. Only the third title and
     * fragment depend on isPart2: sentence patterns for Part 2, vocabulary otherwise.
     */
    private fun initTabLayoutVp(isPart2: Boolean){
        viewBinding.slTablayout.removeAllTabs()
        val arrayListOf = arrayListOf(
            "题目解析",
            "答题思路",
            if (isPart2) "参考句型" else "参考词汇",
            "外教示范"
        )
        // Cleared so that a repeated call does not append a second set of fragments after the
        // pages the adapter already indexes.
        mFragmentList.clear()
        arrayListOf.forEachIndexed { index, s ->
            val newTab = viewBinding.slTablayout.newTab()
                .setText(s)
            viewBinding.slTablayout.addTab(newTab,index == 0)
            when(index){
                0 -> mFragmentList.add(QuestionAnalysisFragment.newInstance(mBean.wt,mBean.scenarioDemonstration, mBean.id))
                1 -> mFragmentList.add(AnsweringIdeasFragment.newInstance(mBean.id,mBean.module))
                2 -> {
                    if(isPart2) mFragmentList.add(ReferenceSentencePatternsFragment.newInstance(mBean.id))
                    else mFragmentList.add(ReferenceVocabularyFragment.newInstance(mBean.id))
                }
                3 -> mFragmentList.add(ForeignDemonstrationFragment.newInstance(mBean.id,mBean))
            }
        }
        // MyAdapter hands back these exact instances, which lets updatePagerHeightForChild reach a
        // page's view by index in mFragmentList.
        viewBinding.vpOral.adapter = MyAdapter(childFragmentManager, lifecycle,mFragmentList)
        // attach() rebuilds the tabs from the adapter's item count and titles them from the same
        // list, so the tabs added in the loop above are replaced by identical ones.
        TabLayoutMediator(
            viewBinding.slTablayout,
            viewBinding.vpOral,
            true,
            true
        ) { tab, position -> tab.text = arrayListOf[position] }.attach()
        // The post waits for the pager's first layout. After that, every global layout re-measures
        // the current page, so the pager's height follows content that a page loads later.
        viewBinding.vpOral.post {
            viewBinding.vpOral.viewTreeObserver.addOnGlobalLayoutListener {
                updatePagerHeightForChild(viewBinding.vpOral)
            }
        }
        viewBinding.vpOral.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Index 3 is the demonstration tab; selecting it switches ivFen to its selected
                // icon, and any other page restores the plain one.
                if (position == 3){
                    viewBinding.ivFen.setImageResource(R.mipmap.icon_speak_7fen_selected)
                }else {
                    viewBinding.ivFen.setImageResource(R.mipmap.icon_speak_7fen)
                }
            }
        })
        viewBinding.slTablayout.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Moves the pager directly and resizes it at once, without waiting for the next
                // global layout pass.
                viewBinding.vpOral.currentItem = tab.position
                updatePagerHeightForChild(viewBinding.vpOral)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
    }

    /**
     * The cached token is UTF-8 encoded and then Base64 encoded into the query, followed by the
     * answer id and spokenId. shareType is 1 or 2, coming from the dialog options 0 and 1.
     */
    private fun doShare(shareType: Int) {
        val url =
            "https://share.example/h5x/h5/speechShare.html?token=${
                Base64.getEncoder().encodeToString(
                    MyCacheUtil.getToken().toByteArray(
                        charset("UTF-8")
                    )
                )
            }&id=${mBean.id}&questionid=${mBean.spokenId}"
        wxUtil.shareH5toWxKouYu(url, shareType)
    }

    /**
     * Fills both answer lists. The personal list shows at most one recording; the other users'
     * list shows all of them.
     */
    private fun initRv() {
        val goodAnswer = mBean.userAllAnswer
        val myAnswer = mBean.personalAnswer
        // isNullOrEmpty treats a null list and an empty one alike, and either one shows the
        // matching empty placeholder.
        val noMyAnswer = myAnswer.isNullOrEmpty()
        val noGoodAnswer = goodAnswer.isNullOrEmpty()
        viewBinding.llMyAnswer.visibility = if(!noMyAnswer) View.VISIBLE else View.GONE
        viewBinding.rvMyAnswer.visibility = if(!noMyAnswer) View.VISIBLE else View.GONE
        viewBinding.emptyMy.root.visibility = if(noMyAnswer) View.VISIBLE else View.GONE
        viewBinding.rvGoodrecording.visibility = if(!noGoodAnswer) View.VISIBLE else View.GONE
        viewBinding.cardviewMy.visibility = if(!noMyAnswer) View.VISIBLE else View.GONE
        viewBinding.emptyYx.root.findViewById<TextView>(R.id.tv_content_nodata).text = "暂无数据"
        viewBinding.emptyYx.root.visibility = if(noGoodAnswer) View.VISIBLE else View.GONE
        viewBinding.rvMyAnswer.layoutManager = ScrollLinearLayoutManager(requireContext())
        // With no item animator, the notifyItemChanged after a like redraws the row without a
        // change animation.
        viewBinding.rvMyAnswer.itemAnimator = null
        // Only the first personal answer is listed. For example, three recordings still show one
        // row, and llMyAnswer opens the full list.
        val myAudioItems = ArrayList<SpeakingAnswer>()
        if (!noMyAnswer){
            myAudioItems.add(myAnswer[0])
        }
        viewBinding.rvMyAnswer.adapter = RecordAdapter(
            myAudioItems,
            requireContext(), R.layout.item_orall_record
        ).apply {
            hideLike = true
            // Type 0 sends a like for the tapped answer and rebinds that row on success; type 1
            // opens the share dialog.
            setmLLItemClick{ type, adapterPostition, bean, view ->
                if (type == 0){
                    mViewModel.like(bean.id, object : MyHttpCallBack<Boolean> {
                        override fun onSuccess(data: Boolean) {
                            notifyItemChanged(adapterPostition)
                        }
                    })
                } else if (1 == type ){
                    showShareDlg()
                }

            }
            // Before this list plays, the question audio is paused and the other list's player and
            // the model audio are stopped. The cast relies on rvGoodrecording already having its
            // adapter, which initRv sets below, before any click.
            setmOnPlayClickLister { adapterPostition, iv ->
                if (exoPlay.isPlaying){
                    exoPlay.pause()
                }
                (viewBinding.rvGoodrecording.adapter as RecordAdapter).stopPlayer()
                stopMdiaPlay()
            }
        }
        viewBinding.rvGoodrecording.layoutManager = ScrollLinearLayoutManager(requireContext())
        viewBinding.rvGoodrecording.itemAnimator = null
        viewBinding.rvGoodrecording.adapter = RecordAdapter(
            goodAnswer,
            requireContext(), R.layout.item_orall_record
        ).apply {
            setmLLItemClick{ type, adapterPostition, bean, view ->
                if (type == 0){
                    mViewModel.like(bean.id, object : MyHttpCallBack<Boolean> {
                        override fun onSuccess(data: Boolean) {
                            notifyItemChanged(adapterPostition)
                        }
                    })
                } else if (1 == type ){
                    showShareDlg()
                }

            }
            // Mirror of the personal list's handler, stopping the personal list's player instead.
            setmOnPlayClickLister { adapterPostition, iv ->
                if (exoPlay.isPlaying){
                    exoPlay.pause()
                }
                (viewBinding.rvMyAnswer.adapter as RecordAdapter).stopPlayer()
                stopMdiaPlay()
            }
        }
    }

    private fun showShareDlg() {
        XPopup.Builder(requireContext())
            .enableDrag(false).hasShadowBg(true)
            .setPopupCallback(object : SimpleCallback() {})
            .asCustom(ShareBottomDlg(requireContext()).apply {
                mBottomItemClick = ShareBottomDlg.BottomItemClick { v, p ->
                    when (p) {
                        0 -> doShare(1)
                        1 -> doShare(2)
                    }
                    dismiss()
                }
            }).show()
    }

    override fun initLister() {
        // Opens the scenario video with its URL, and the same title for both the software name and
        // the title extras.
        viewBinding.llQingjin.setOnClickListener {
            val intent = Intent(requireContext(), CaseVideoPlayActivity::class.java)
            intent.putExtra("vUrl",mBean.scenarioDemonstration)
            intent.putExtra("softwareName","情景示范")
            intent.putExtra("vTitleStr","情景示范")
            startActivity(intent)
        }
        // Pausing resets the animation and icon. Playing goes through palyWjAudio, which resets
        // and re-prepares, so a paused clip restarts from the beginning rather than resuming.
        viewBinding.ivAudioWaijiao.setOnClickListener {
            val modelEssayAudio = mBean.modelEssayAudio
            if (!TextUtils.isEmpty(modelEssayAudio)){
                if (mediaPlayer.isPlaying){
                    mediaPlayer.pause()
                    viewBinding.lavWaijiao.pauseAnimation()
                    viewBinding.lavWaijiao.setProgress(0f)
                    viewBinding.ivAudioWaijiao.setImageResource(R.mipmap.icon_speak_play_jua)
                } else {
                    palyWjAudio(modelEssayAudio)
                }
            }
        }
        // Starts only if a play was requested, so the preload stays silent. The duration is shown
        // in whole seconds by integer division, for example 83500 ms shows as "83'".
        mediaPlayer.setOnPreparedListener {
            if (startWhenPrepared){
                startWhenPrepared = false
                mediaPlayer.start()
            }
            if (mediaPlayer.isPlaying){
                viewBinding.ivAudioWaijiao.setImageResource(R.mipmap.icon_speak_play_ju)
                viewBinding.lavWaijiao.playAnimation()
            }
            viewBinding.tvAudioTime.text = "${it.duration.div(1000)}'"
        }
        mediaPlayer.setOnCompletionListener {
            viewBinding.lavWaijiao.pauseAnimation()
            viewBinding.lavWaijiao.setProgress(0f)
            viewBinding.ivAudioWaijiao.setImageResource(R.mipmap.icon_speak_play_jua)
        }
        viewBinding.tvLookFanwen.setOnClickListener {
            // The expanded state is read from the label text. Each expand replaces the container
            // with a new ModelEssayFragment.
            if (viewBinding.tvLookFanwen.text == "查看高分范文"){
                viewBinding.llFanwen.visibility = View.VISIBLE
                viewBinding.tvLookFanwen.text = "点击收起"
                viewBinding.ivJiantou.setImageResource(R.mipmap.icon_speak_zhankai_a)
                FragmentUtils.replace(childFragmentManager, ModelEssayFragment.newInstance(mBean),R.id.ll_fanwen)
            } else {
                viewBinding.llFanwen.visibility = View.GONE
                viewBinding.tvLookFanwen.text = "查看高分范文"
                viewBinding.ivJiantou.setImageResource(R.mipmap.icon_speak_zhankai)
            }
        }
        // A tap while stopped seeks to the default position, so the question audio restarts
        // instead of resuming.
        viewBinding.ivPlay.click {
            if (exoPlay.isPlaying){
                exoPlay.pause()
            } else{
                exoPlay.seekToDefaultPosition()
                exoPlay.play()
            }
        }
        exoPlay.addListener(object : Player.Listener{
            override fun onPlaybackStateChanged(playbackState: Int) {

            }

            // While the question audio plays, the waveform animates and both answer lists stop.
            // When it stops, the waveform freezes at progress 0.5.
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                if (isPlaying){
                    viewBinding.voiceWaveView.playAnimation()
                    (viewBinding.rvMyAnswer.adapter as RecordAdapter).stopPlayer()
                    (viewBinding.rvGoodrecording.adapter as RecordAdapter).stopPlayer()
                }else {
                    viewBinding.voiceWaveView.pauseAnimation()
                    viewBinding.voiceWaveView.progress = 0.5f
                }
            }
        })
        viewBinding.llOpen.setOnClickListener {
            // The open or closed state is read from the label text, toggling between the question
            // text and the waveform.
            if (viewBinding.tvTips.text == "查看原文"){
                viewBinding.tvTips.text = "隐藏原文"
                viewBinding.ivOpen.setImageResource(R.mipmap.icon_speak_yincang)
                viewBinding.tvQuestion.visibility = View.VISIBLE
                viewBinding.voiceWaveView.visibility = View.GONE
            } else {
                viewBinding.tvQuestion.visibility = View.GONE
                viewBinding.voiceWaveView.visibility = View.VISIBLE
                viewBinding.tvTips.text = "查看原文"
                viewBinding.ivOpen.setImageResource(R.mipmap.icon_speak_chakan)
            }
        }
        viewBinding.btnModelEssay.click {
            val intent = Intent(requireContext(), ModelEssayDetailActivity::class.java)
            intent.putExtra("spokenQuestionInfoBean", mBean)
            startActivity(intent)
        }
        viewBinding.btnModelEssayTwo.click {
            val intent = Intent(requireContext(), ModelEssayDetailActivity::class.java)
            intent.putExtra("spokenQuestionInfoBean", mBean)
            startActivity(intent)
        }
        viewBinding.llMyAnswer.click {
            val intent = Intent(requireContext(),OralFullRecordActivity::class.java)
            intent.putExtra("id",mBean.id)
            intent.putExtra("spokenId",mBean.spokenId)
            startActivity(intent)
        }
        // Updates only the personal-answer views and list when the view model publishes question
        // info. The other users' list and mBean keep their first values.
        mViewModel.mSpokenQuestionInfoBean.observe(this){
            val personalAnswer = it.personalAnswer
            val empty = personalAnswer.isNullOrEmpty()
            viewBinding.llMyAnswer.visibility = if(!empty) View.VISIBLE else View.GONE
            viewBinding.rvMyAnswer.visibility = if(!empty) View.VISIBLE else View.GONE
            viewBinding.emptyMy.root.visibility = if(empty) View.VISIBLE else View.GONE
            viewBinding.cardviewMy.visibility =if(!empty) View.VISIBLE else View.GONE

            val audioItems = viewBinding.rvMyAnswer.adapter as RecordAdapter
            val myAudioItems = ArrayList<SpeakingAnswer>()
            if (!empty){
                myAudioItems.add(it.personalAnswer[0])
            }
            audioItems.setAudioItems(myAudioItems)

        }
    }

    //刷新答案
    fun reLoadAnser() {
        // Asks the view model to reload by mBean.id; this needs initView to have run, since mBean
        // is lateinit.
        mViewModel.questionAnswer(mBean.id)

    }


    /**
     * Stops all four sources: both list players, the question ExoPlayer and the model-answer
     * MediaPlayer.
     */
    fun stopPlay(){
        stopAdapterPlayer()
        if (exoPlay.isPlaying){
            exoPlay.pause()
        }
        stopMdiaPlay()
    }
    /**
     * Repeat is turned off on every call. An empty path returns before replacing the media item,
     * leaving whatever was loaded before.
     */
    private fun initExoPlay(audioPath: String){
        exoPlay.repeatMode = Player.REPEAT_MODE_OFF
        if (TextUtils.isEmpty(audioPath)){
            return
        }
        val mediaItem = MediaItem.fromUri(audioPath)
        exoPlay.setMediaItem(mediaItem)
        exoPlay.prepare()
    }
    /**
     * Clearing startWhenPrepared first keeps a prepare already in progress from starting playback
     * once it finishes.
     */
    fun stopMdiaPlay(){
        startWhenPrepared = false
        if (mediaPlayer.isPlaying){
            mediaPlayer.pause()
        }
        viewBinding.lavWaijiao.pauseAnimation()
        viewBinding.lavWaijiao.setProgress(0f)
        viewBinding.ivAudioWaijiao.setImageResource(R.mipmap.icon_speak_play_jua)
    }

    /**
     * Every audio source is paused or stopped when the fragment leaves the foreground.
     */
    override fun onPause() {
        exoPlay.pause()
        stopAdapterPlayer()
        stopMdiaPlay()
        super.onPause()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        exoPlay.pause()
        isLoaded = false
    }

    fun stopAdapterPlayer() {
        (viewBinding.rvMyAnswer.adapter as RecordAdapter).stopPlayer()
        (viewBinding.rvGoodrecording.adapter as RecordAdapter).stopPlayer()
    }

    override fun onResume() {
        super.onResume()
        // Plays the question audio only when the fragment is shown and the host is not recording.
        // setMediaItem resets the position, so each qualifying resume replays from the start.
        if (!isHidden && !mAc.mRecorderUtil.isRecording){
            initExoPlay(mBean.questionAudio)
            exoPlay.playWhenReady = true
            isLoaded = true
        }
    }

    //播放外教音频
    fun palyWjAudio(audio: String) {
        // stopPlay runs first so the model answer is the only sound. reset returns the player to
        // its idle state, where setDataSource is accepted again.
        try {
            stopPlay()
            mediaPlayer.reset()
            mediaPlayer.setDataSource(audio)
            startWhenPrepared = true
            mediaPlayer.prepareAsync()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Expects the player in its idle state, as on its first use from initView. Because
     * startWhenPrepared stays false, this only prepares the audio.
     */
    fun getWaiJiaoAudio(audio: String) {
        try {
            mediaPlayer.setDataSource(audio)
            mediaPlayer.prepareAsync()
        } catch (e : Exception){

        }

    }

    /**
     * Returns the prebuilt fragments by position and creates no new instances.
     */
    class MyAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        val ps : ArrayList<Fragment>

    ) : FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun getItemCount(): Int {
            return ps.size
        }

        override fun createFragment(position: Int): Fragment {
            return ps[position]
        }
    }


    /**
     * Measures the current page with its exact width and an unspecified height, then gives the
     * pager that height. For example, a page 600 px wide that measures 1200 px tall sets the pager
     * to 1200. It returns early if the page has no view yet. The height is set only when it
     * differs, so the global layout listener does not resize endlessly.
     */
    private fun updatePagerHeightForChild(pager: ViewPager2) {
        if (mFragmentList.size > 0){
            val view = mFragmentList[pager.currentItem].view ?: return

            view.post {
                val wMeasureSpec = View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY)
                val hMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                view.measure(wMeasureSpec, hMeasureSpec)

                if (pager.layoutParams.height != view.measuredHeight) {
                    Log.d("TAG", "updatePagerHeightForChild: ${pager.layoutParams.height} ${view.measuredHeight}")
                    val layoutParams = pager.layoutParams
                    layoutParams.height = view.measuredHeight
                    pager.layoutParams = layoutParams
                }
            }
        }

    }


}
