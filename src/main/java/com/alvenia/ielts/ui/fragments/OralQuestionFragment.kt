/*
 * Shows one speaking question, passed in as a SpokenQuestionInfoBean, as a question card or topic
 * card, a tabbed pager of child fragments, the user's own recording list and a second recording
 * list. Three audio sources share the screen: an ExoPlayer for the question audio, prepared in
 * onResume; a MediaPlayer for modelEssayAudio, prepared in initView; and the players inside the
 * two RecordAdapters. Starting any one of them pauses the others through stopPlay,
 * stopAdapterPlayer and stopMdiaPlay. initView must run before initLister and onResume, because
 * both read mBean. After reLoadAnser, the ViewModel's LiveData refreshes the personal-answer
 * section.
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
import com.alvenia.ielts.databinding.FragmentOralQuestionBinding
import com.alvenia.ielts.network.MyHttpCallBack
import com.alvenia.ielts.ui.adpater.RecordAdapter
import com.alvenia.ielts.ui.dialog.ShareBottomDlg
import com.alvenia.ielts.ui.page.CaseVideoPlayActivity
import com.alvenia.ielts.ui.page.ModelEssayDetailActivity
import com.alvenia.ielts.ui.page.OralFullRecordActivity
import com.alvenia.ielts.ui.page.OralQuestionInfoActivity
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
import java.nio.charset.Charset
import java.util.Base64

class OralQuestionFragment : BaseVmFragment<OralQuestionInfoFgViewModel>() {
    /**
     * Set in initView from the fragment arguments; any method that reads it before then throws,
     * since it is lateinit.
     */
    private lateinit var mBean: SpokenQuestionInfoBean
    /**
     * Pages in tab order, shared by MyAdapter and updatePagerHeightForChild; the latter indexes it
     * with pager.currentItem, so it must hold one fragment per tab.
     */
    val mFragmentList = ArrayList<Fragment>()

    /**
     * Hands the pager the fragment instances already built in mFragmentList instead of creating
     * new ones, so the list must be filled before the adapter is set.
     */
    class MyAdapter(manager: FragmentManager, lifecycle: Lifecycle, val ps: ArrayList<Fragment>) :
        FragmentStateAdapter(manager, lifecycle) {

        override fun getItemCount(): Int {
            return ps.size
        }

        override fun createFragment(position: Int): Fragment {
            return ps.get(position)
        }
    }
    companion object{
        /**
         * Stores the bean under "spokenQuestionInfoBean", the same key initView reads back.
         */
        fun newInstance(bean: SpokenQuestionInfoBean):OralQuestionFragment{
            val oralQuestionFragment = OralQuestionFragment()
            val bundle = Bundle()
            bundle.putParcelable("spokenQuestionInfoBean",bean)
            oralQuestionFragment.arguments = bundle
            return oralQuestionFragment
        }
    }

    /**
     * Built on first access, which needs the fragment to be attached because of requireActivity;
     * it plays the question audio.
     */
    private val exoPlay by lazy {
        return@lazy ExoPlayer.Builder(requireActivity()).build()
    }

    /**
     * Set true once onResume prepares the question audio, and reset to false in onDestroyView.
     */
    private var isLoaded = false;


    private val wxUtil: WXUtil by lazy {
        WXUtil(requireContext())
    }

    /**
     * Plays modelEssayAudio; getWaiJiaoAudio prepares it once, and palyWjAudio resets and replays
     * it.
     */
    val mediaPlayer by lazy {
        MediaPlayer()
    }

    /**
     * Read by the prepared listener to decide whether to start playback; getWaiJiaoAudio leaves it
     * false, so the first prepare only fills in the duration label.
     */
    private var playWjWhenPrepared = false

    /**
     * Cast on first use, so hosting this fragment in any other activity throws ClassCastException;
     * onResume reads its recorder state.
     */
    val mAc by lazy {
        activity as OralQuestionInfoActivity
    }


    /**
     * Inflated once and kept for the fragment's lifetime, so onCreateView always returns the same
     * root.
     */
    private val viewBinding: FragmentOralQuestionBinding by lazy {
        FragmentOralQuestionBinding.inflate(layoutInflater)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return viewBinding.root
    }

    override fun layoutId(): Int {
        return R.layout.fragment_oral_question
    }

    override fun initView(mRootView: View) {

        // The !! throws if the fragment was created without the argument that newInstance puts in.
        mBean = arguments?.getParcelable("spokenQuestionInfoBean")!!

        // Only this row's visibility depends on modelEssay; both model essay buttons are hidden in
        // every case.
        val isMany = !TextUtils.isEmpty(mBean.modelEssay)
        viewBinding.btnModelEssay.visibility = View.GONE
        viewBinding.btnModelEssayTwo.visibility = View.GONE
        viewBinding.llLookfanwen.visibility = if (isMany) View.VISIBLE else View.GONE
        viewBinding.tvWaijiaoName.text = mBean.name
        // INVISIBLE rather than GONE keeps the row's space in the layout when there is no scenario
        // video.
        if (!TextUtils.isEmpty(mBean.scenarioDemonstration)) {
            viewBinding.llQingjin.visibility = View.VISIBLE
        } else {
            viewBinding.llQingjin.visibility = View.INVISIBLE
        }

        // Part2 shows the topic card with a fixed header; every other module shows the question
        // card with rightStr as its header.
        if ("Part2" == mBean!!.module) {
            viewBinding.tvRight.setText("P2 Question 1/1")
            viewBinding.tvKg.setText("Part 2 话题卡")
            viewBinding.cdPartOne.visibility = View.GONE
            viewBinding.cdPartTwo.visibility = View.VISIBLE
            viewBinding.tvTwoQuestion.setText(mBean.question)
        } else {
            viewBinding.tvRight.text = mBean.rightStr
            viewBinding.tvKg.setText("考官提问")
            viewBinding.cdPartOne.visibility = View.VISIBLE
            viewBinding.cdPartTwo.visibility = View.GONE
            viewBinding.tvQuestion.text = mBean.question
        }

        initRv()

        initTabLayoutVp("Part2" == mBean.module)

        // Prepares the audio without starting it, so the prepared listener can show its length
        // before the user taps play.
        val wjAudio = mBean!!.modelEssayAudio

        if (!TextUtils.isEmpty(wjAudio)) {
            getWaiJiaoAudio(wjAudio!!)
        }

    }

    /**
     * Builds four tab titles, with the third depending on part2, and one child fragment per index,
     * then wires the pager, the tabs and the height updates together.
     */
    private fun initTabLayoutVp(part2: Boolean) {
        // Both the tabs and the fragment list are cleared first, so calling this again does not
        // pile up duplicates.
        viewBinding.slTablayout.removeAllTabs()
        val tabs = arrayListOf("题目解析", "答题思路")
        if (part2) {
            tabs.add("参考句型")
        } else {
            tabs.add("参考词汇")
        }
        tabs.add("外教示范")
        mFragmentList.clear()

        tabs.forEachIndexed { index, s ->
            val newTab = viewBinding.slTablayout.newTab().setText(s)
            viewBinding.slTablayout.addTab(newTab, 0 == index)

            // Each index must match its title in tabs; for example, index 2 builds
            // ReferenceSentencePatternsFragment for Part2 and ReferenceVocabularyFragment
            // otherwise.
            when (index) {
                0 -> {
                    QuestionAnalysisFragment.newInstance(mBean.wt, mBean.scenarioDemonstration, mBean.id)
                        .let {
                            mFragmentList.add(it)
                        }
                }

                1->{
                    AnsweringIdeasFragment.newInstance(mBean.id,mBean.module).let {
                        mFragmentList.add(it)
                    }
                }

                2 -> {
                    if (part2) {
                        ReferenceSentencePatternsFragment.newInstance(mBean.id).let {
                            mFragmentList.add(it)
                        }
                    } else {
                        ReferenceVocabularyFragment.newInstance(mBean.id).let {
                            mFragmentList.add(it)
                        }
                    }
                }

                3->{
                    ForeignDemonstrationFragment.newInstance(mBean.id,mBean).let {
                        mFragmentList.add(it)
                    }
                }
            }
        }

        viewBinding.vpOral.let {
            it.adapter = MyAdapter(
                childFragmentManager,
                lifecycle,
                mFragmentList
            )
            // With 4 tabs the limit is 3, so every page stays created and has a view to measure;
            // ViewPager2 rejects 0, which is why the minimum is 1.
            val limit = tabs.size - 1
            it.offscreenPageLimit = if (limit > 0) limit else 1
        }
        // attach() repopulates the tab strip from the adapter and titles each tab from tabs[i];
        // the two true flags turn on auto refresh and smooth scrolling.
        TabLayoutMediator(
            viewBinding.slTablayout,
            viewBinding.vpOral,
            true,
            true
        ) { t, i ->
            t.text = tabs[i]
        }.attach()
        // Posting defers the listener until the pager is laid out. The listener then re-measures
        // the current page on every global layout pass.
        viewBinding.vpOral.post {
            viewBinding.vpOral.viewTreeObserver.addOnGlobalLayoutListener {
                updatePagerHeightForChild(viewBinding.vpOral)
            }
        }

        // Position 3 is the last tab, and only that tab gets the selected icon.
        viewBinding.vpOral.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == 3) {
                    viewBinding.ivFen.setImageResource(R.mipmap.icon_speak_7fen_selected)
                } else {
                    viewBinding.ivFen.setImageResource(R.mipmap.icon_speak_7fen)
                }
            }
        })

        // Switches the page itself and resizes the pager to the newly shown page.
        viewBinding.slTablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewBinding.vpOral.currentItem = tab.position
                updatePagerHeightForChild(viewBinding.vpOral)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    /**
     * The flag comes from showShareDlg (1 or 2) and is passed straight to the share call. The
     * token is Base64-encoded from its UTF-8 bytes and sent with id and spokenId as query
     * parameters; a null token throws at the !!.
     */
    private fun doShare(flag:Int) {
        val id = mBean.id
        val spokenId = mBean.spokenId

        var eU = Base64.getEncoder()
            .encodeToString(MyCacheUtil.token!!.toByteArray(Charset.forName("UTF-8")))
        wxUtil.shareH5toWxKouYu("https://share.example/h5x/h5/speechShare.html?token=$eU&id=$id&questionid=$spokenId",flag)
    }


    private fun initRv() {

        val myAnswer = mBean!!.userAllAnswer
        val personalAnswer = mBean!!.personalAnswer


        // A null list and an empty list both count as empty, for both lists.
        val isEmptyMy =
            personalAnswer == null || personalAnswer.isEmpty()
        val emptyYx =
            myAnswer == null || myAnswer.isEmpty()

        //personalAnswer 我的答案
        viewBinding.llMyAnswer.visibility =
            if (1 == if (isEmptyMy) 0 else 1) View.VISIBLE else View.GONE

        // The nested if turns emptiness into 0 or 1 and compares it with 1. For example, isEmptyMy
        // = false gives 1, so the view is VISIBLE; the empty placeholders use the reverse mapping.
        viewBinding.rvMyAnswer.visibility =
            if (1 == if (isEmptyMy) 0 else 1) View.VISIBLE else View.GONE
        viewBinding.emptyMy.root.visibility =
            if (1 == if (isEmptyMy) 1 else 0) View.VISIBLE else View.GONE
        viewBinding.rvGoodrecording.visibility =
            if (1 == if (emptyYx) 0 else 1) View.VISIBLE else View.GONE

        viewBinding.cardviewMy.visibility =
            if (1 == if (isEmptyMy) 0 else 1) View.VISIBLE else View.GONE


        // The placeholder for the second list gets its text set here before its visibility is
        // decided.
        val binding = viewBinding.emptyYx
        binding.root.findViewById<TextView>(R.id.tv_content_nodata).text = "暂无数据"
        binding.root.visibility =
            if (1 == if (emptyYx) 1 else 0) View.VISIBLE else View.GONE


        viewBinding.rvMyAnswer.layoutManager = ScrollLinearLayoutManager(requireContext())
        viewBinding.rvMyAnswer.itemAnimator = null
        // Only the first personal answer is shown, however many the bean holds.
        val myLists = ArrayList<SpeakingAnswer>()
        if (!isEmptyMy) {
            myLists.add(personalAnswer!![0])
        }
        viewBinding.rvMyAnswer.adapter = RecordAdapter(
            myLists, requireContext(),
            R.layout.item_orall_record
        ).apply {
            // clickType 0 sends a like, 1 opens the share dialog, and any other value is ignored.
            setmLLItemClick { clickType, position, bean, view ->

                if (clickType == 0) {
                    mViewModel.like(bean.id, likeCallback(this, position))
                } else if (1 == clickType) {
                    showShareDlg()
                }
            }

            // Playing an item here pauses the question audio, stops the other list's player and
            // stops the MediaPlayer. The cast holds because both adapters are assigned before any
            // click can arrive.
            setmOnPlayClickLister { position, list ->
                if (exoPlay.isPlaying) {
                    exoPlay.pause()
                }
                viewBinding.rvGoodrecording.adapter.apply {
                    (this as RecordAdapter).stopPlayer()
                }
                stopMdiaPlay()
            }
        }


        viewBinding.rvGoodrecording.layoutManager = ScrollLinearLayoutManager(requireContext())
        viewBinding.rvGoodrecording.itemAnimator = null
        // This list receives userAllAnswer as is; the same click and play rules apply, with the
        // roles of the two lists swapped.
        viewBinding.rvGoodrecording.adapter = RecordAdapter(
            myAnswer, requireContext(),
            R.layout.item_orall_record
        ).apply {
            setmLLItemClick { clickType, position, bean, view ->

                if (clickType == 0) {
                    mViewModel.like(bean.id, likeCallback(this, position))
                }else if (1 == clickType) {
                    showShareDlg()
                }
            }

            setmOnPlayClickLister { position, list ->
                if (exoPlay.isPlaying) {
                    exoPlay.pause()
                }

                viewBinding.rvMyAnswer.adapter.apply {
                    (this as RecordAdapter).stopPlayer()
                }
                stopMdiaPlay()
            }
        }

    }

    // Refreshes the liked item once the like request succeeds
    private fun likeCallback(adapter: RecordAdapter, position: Int) =
        object : MyHttpCallBack<Boolean> {
            // Refreshes the row whatever data holds, including false or null, at the position
            // captured when the like was tapped.
            override fun onSuccess(data: Boolean?) {
                adapter.notifyItemChanged(position)
            }
        }

    private fun showShareDlg() {
        XPopup.Builder(requireContext())
            .enableDrag(false)
            .hasShadowBg(true)
            .setPopupCallback(object : SimpleCallback() {})
            .asCustom(ShareBottomDlg(requireContext()).also {
                it.mBottomItemClick = object : ShareBottomDlg.BottomItemClick {
                    override fun onBottomItemClick(view: View, position: Int) {
                        // Position 0 shares with flag 1 and position 1 with flag 2; any other
                        // position only dismisses the dialog.
                        when(position){
                            0->{
                                doShare(1)
                            }
                            1->{
                                doShare(2)
                            }
                        }

                        it.dismiss()
                    }
                }
            })
            .show()
    }

    override fun initData() {

    }

    override fun initLister() {
        // Opens the video player on scenarioDemonstration, passing the same string as the title
        // and the software name.
        viewBinding.llQingjin.setOnClickListener {
            var playerIntent = Intent(requireContext(), CaseVideoPlayActivity::class.java)
            playerIntent.putExtra("vUrl", mBean.scenarioDemonstration)
            playerIntent.putExtra("softwareName", "情景示范")
            playerIntent.putExtra("vTitleStr", "情景示范")
            startActivity(playerIntent)
        }

        // Pausing keeps the player's position, but tapping again goes through palyWjAudio, which
        // resets the player, so playback restarts from the beginning.
        viewBinding.ivAudioWaijiao.setOnClickListener {
            val wjAudio = mBean!!.modelEssayAudio

            if (!TextUtils.isEmpty(wjAudio)) {
                if (mediaPlayer.isPlaying) {
                    mediaPlayer.pause()
                    viewBinding.lavWaijiao.pauseAnimation()
                    viewBinding.lavWaijiao.progress = 0f
                    viewBinding.ivAudioWaijiao.setImageResource(R.mipmap.icon_speak_play_jua)
                } else {
                    palyWjAudio(wjAudio!!)
                }
            }
        }

        // Runs after both the initial prepare and each replay, but starts playback only when
        // palyWjAudio set the flag. The duration is whole seconds; for example, 65300 ms shows as
        // 65.
        mediaPlayer.setOnPreparedListener {
            if (playWjWhenPrepared) {
                playWjWhenPrepared = false
                it.start()
            }
            if (mediaPlayer.isPlaying) {
                viewBinding.ivAudioWaijiao.setImageResource(R.mipmap.icon_speak_play_ju)
                viewBinding.lavWaijiao.playAnimation()
            }

            var duration = it.duration / 1000
            viewBinding.tvAudioTime.text = "$duration'"
        }

        // Puts the animation and icon back to their idle state when the audio ends.
        mediaPlayer.setOnCompletionListener {
            viewBinding.lavWaijiao.pauseAnimation()
            viewBinding.lavWaijiao.progress = 0f
            viewBinding.ivAudioWaijiao.setImageResource(R.mipmap.icon_speak_play_jua)
        }

        // The expanded or collapsed state is kept in the label text itself. Each expand replaces
        // the container's content with a new ModelEssayFragment.
        viewBinding.tvLookFanwen.setOnClickListener {
            if (viewBinding.tvLookFanwen.text == "查看高分范文") {
                viewBinding.llFanwen.visibility = View.VISIBLE
                viewBinding.tvLookFanwen.text = "点击收起"
                viewBinding.ivJiantou.setImageResource(R.mipmap.icon_speak_zhankai_a)
                FragmentUtils.replace(
                    childFragmentManager,
                    ModelEssayFragment.newInstance(mBean),
                    R.id.ll_fanwen
                )
            } else {
                viewBinding.llFanwen.visibility = View.GONE
                viewBinding.tvLookFanwen.text = "查看高分范文"
                viewBinding.ivJiantou.setImageResource(R.mipmap.icon_speak_zhankai)
            }
        }

        // Playback restarts from the default position each time rather than resuming where it
        // paused.
        viewBinding.ivPlay.click {
            if (exoPlay.isPlaying) {
                exoPlay.pause()
            } else {
                exoPlay.seekToDefaultPosition()
                exoPlay.play()
            }
        }

        // When the question audio starts, both record lists stop their players. When it stops, the
        // wave animation parks at progress 0.5.
        exoPlay.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                if (isPlaying) {
                    viewBinding.voiceWaveView.playAnimation()
                    viewBinding.rvMyAnswer.adapter.apply {
                        (this as RecordAdapter).stopPlayer()
                    }

                    viewBinding.rvGoodrecording.adapter.apply {
                        (this as RecordAdapter).stopPlayer()
                    }
                } else {
                    viewBinding.voiceWaveView.pauseAnimation()
                    viewBinding.voiceWaveView.progress = 0.5f
                }
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
            }

        })


        // The state is read from tvTips' text, so the question text and the wave view are shown
        // one at a time.
        viewBinding.llOpen.setOnClickListener {
            if (viewBinding.tvTips.text == "查看原文") {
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

        // Both buttons open the same detail screen with the whole bean.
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

        // Opens the full record list for this question, keyed by id and spokenId.
        viewBinding.llMyAnswer.click {
            val intent = Intent(requireContext(), OralFullRecordActivity::class.java)
            intent.putExtra("id", mBean.id)
            intent.putExtra("spokenId", mBean.spokenId)
            startActivity(intent)
        }


            // The result of reLoadAnser arrives here. It recomputes the personal-answer section
            // the same way initRv does and pushes at most one item into the existing adapter,
            // leaving the second list untouched.
            mViewModel.mSpokenQuestionInfoBean.observe(this) {
                val isEmptyMy =
                    it.personalAnswer == null || (it.personalAnswer != null && it.personalAnswer!!.isEmpty())
                viewBinding.llMyAnswer.visibility =
                    if (1 == if (isEmptyMy) 0 else 1) View.VISIBLE else View.GONE

                viewBinding.rvMyAnswer.visibility =
                    if (1 == if (isEmptyMy) 0 else 1) View.VISIBLE else View.GONE
                viewBinding.emptyMy.root.visibility =
                    if (1 == if (isEmptyMy) 1 else 0) View.VISIBLE else View.GONE
                viewBinding.cardviewMy.visibility =
                    if (1 == if (isEmptyMy) 0 else 1) View.VISIBLE else View.GONE
                (viewBinding.rvMyAnswer.adapter as RecordAdapter).let { adapter ->
                    val myLists = ArrayList<SpeakingAnswer>()
                    if (!isEmptyMy) {
                        myLists.add(it.personalAnswer!![0])
                    }
                    adapter.setAudioItems(myLists)
                }

            }

    }


    /**
     * Asks the ViewModel for this question's answers; the result is handled by the
     * mSpokenQuestionInfoBean observer in initLister.
     */
    public fun reLoadAnser(){
        mViewModel.questionAnswer(mBean.id)
    }


    /**
     * Stops all three audio sources, so whatever plays next has the screen to itself.
     */
    fun stopPlay() {
        stopAdapterPlayer()
        if (exoPlay.isPlaying) {
            exoPlay.pause()
        }
        stopMdiaPlay()
    }

    /**
     * Repeat mode is set even when the path is empty. Because onResume calls this on every resume,
     * the item is set and prepared again, and playback starts from the beginning.
     */
    private fun initExoPlay(audioPath: String?) {
        exoPlay.repeatMode = Player.REPEAT_MODE_OFF //不需要单曲循环，点击即可。
        if (TextUtils.isEmpty(audioPath)) {
            return
        }

        val mediaItem = MediaItem.fromUri(audioPath!!)
        exoPlay.apply {
            setMediaItem(mediaItem)
            prepare()
        }
    }


     /**
      * Clearing the flag first keeps a prepare that is still in progress from starting playback
      * once it finishes.
      */
     fun stopMdiaPlay() {
        playWjWhenPrepared = false
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
        }
        viewBinding.lavWaijiao.pauseAnimation()
        viewBinding.lavWaijiao.progress = 0f
        viewBinding.ivAudioWaijiao.setImageResource(R.mipmap.icon_speak_play_jua)
    }


    /**
     * Stops every player before the fragment leaves the foreground.
     */
    override fun onPause() {
        exoPlay.pause()
        stopAdapterPlayer()
        stopMdiaPlay()
        super.onPause()
    }


    /**
     * Only pauses the question audio; the views remain bound through viewBinding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        exoPlay.pause()
        isLoaded = false
    }

     /**
      * The casts assume initRv has already set both adapters.
      */
     fun stopAdapterPlayer() {
        viewBinding.rvMyAnswer.adapter.apply {
            (this as RecordAdapter).stopPlayer()
        }

        viewBinding.rvGoodrecording.adapter.apply {
            (this as RecordAdapter).stopPlayer()
        }
    }


    /**
     * The question audio is prepared and set to start on its own only when the fragment is visible
     * and the host activity is not recording.
     */
    override fun onResume() {
        super.onResume()
        if (!this.isHidden) {
            if (!mAc.mRecorderUtil.isRecording) {
                initExoPlay(mBean.questionAudio)
                exoPlay.setPlayWhenReady(true)
                isLoaded = true
            }

        }
    }

    /**
     * MediaPlayer only accepts a new data source from the idle state, which is why reset comes
     * before setDataSource. Preparation is asynchronous, and the prepared listener starts
     * playback. Any exception is printed and swallowed.
     */
    fun palyWjAudio(str: String) {
        try {
            stopPlay()
            mediaPlayer.reset()
            mediaPlayer.setDataSource(str)
            playWjWhenPrepared = true
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * There is no reset here, so this relies on the player still being idle, as a new MediaPlayer
     * is. Errors are swallowed, which leaves the duration label unset.
     */
    fun getWaiJiaoAudio(str: String) {
        try {
            mediaPlayer.setDataSource(str)
            mediaPlayer.prepareAsync()
        } catch (_: Exception) {

        }
    }


    /**
     * Measures the current page's root at the pager's exact width with unbounded height, then sets
     * the pager to that height. For example, a page measuring 1200 inside an 800-high pager makes
     * the pager 1200. Posting lets the page finish its own layout first, and pages without a view
     * are skipped. The new height causes another layout pass, where the heights already match and
     * nothing changes.
     */
    private fun updatePagerHeightForChild(pager: ViewPager2) {
        if (mFragmentList.size > 0) {
            var fragment = mFragmentList.get(pager.currentItem)
            fragment.view?.let {
                it.post {
                    val wMeasureSpec =
                        View.MeasureSpec.makeMeasureSpec(it.width, View.MeasureSpec.EXACTLY)
                    val hMeasureSpec =
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    it.measure(wMeasureSpec, hMeasureSpec)

                    val layoutParams = pager.layoutParams
                    if (layoutParams.height != it.measuredHeight) {
                        Log.d(
                            "TAG",
                            "updatePagerHeightForChild: " + layoutParams.height + " " + it.measuredHeight
                        )
                        layoutParams.height = it.measuredHeight
                        pager.layoutParams = layoutParams
                    }
                }

            }
        }
    }
}
