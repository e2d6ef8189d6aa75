/*
 * Shows the model answers for one speaking question. It reads a question id and a
 * SpokenQuestionInfoBean from its arguments, asks IdeasViewModel for the answers, and fills a top
 * selector list, an essay text, a translation and a child list from the selected entry. One lazily
 * created MediaPlayer plays the selected entry's audio, and the startWhenPrepared flag makes it
 * start only when palyWjAudio asked for playback. A membership overlay covers the content, and
 * findMembers results shown on resume, or fetched through FreeCountCallBack, decide whether it is
 * visible. initView must run before initData, which sends qId to getIdeas.
 */
package com.alvenia.ielts.ui.fragments

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmFragment
import com.alvenia.ielts.bean.SpokenQuestionInfoBean
import com.alvenia.ielts.databinding.FragmentForeignDemonstrationBinding
import com.alvenia.ielts.network.MyHttpCallBack
import com.alvenia.ielts.ui.page.NewVIPActivity
import com.alvenia.ielts.ui.page.VipShareActivity
import com.alvenia.ielts.ui.viewmodel.IdeasViewModel
import com.alvenia.ielts.widget.ScrollLinearLayoutManager

class ForeignDemonstrationFragment: BaseVmFragment<IdeasViewModel>() {

    /**
     * Stays -1 until initView reads the "qId" argument.
     */
    var qId = -1
    /**
     * Created on first access from the activity's LayoutInflater with no parent; onCreateView
     * returns its root.
     */
    val viewBinding: FragmentForeignDemonstrationBinding by lazy {
        FragmentForeignDemonstrationBinding.inflate(
            LayoutInflater.from(requireActivity())
        )
    }

    /**
     * A single player shared by the audio button, getWaiJiaoAudio, palyWjAudio and stopM;
     * initLister attaches its prepared and completion listeners.
     */
    val mediaPlayer: MediaPlayer by lazy(ForeignDemonstrationFragmentMediaPlayerClosure2)

    /**
     * Set in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mBean: SpokenQuestionInfoBean

    companion object
    {
        // initView reads these two argument keys back, and keeping the values in arguments lets
        // them survive recreation of the fragment.
        fun newInstance(qId: Int, bean: SpokenQuestionInfoBean): ForeignDemonstrationFragment {
            val fragment = ForeignDemonstrationFragment()
            val bundle = Bundle()
            bundle.putInt("qId", qId)
            bundle.putParcelable("spokenQuestionInfoBean", bean)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_foreign_demonstration
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
       return viewBinding.root
    }


    val c1 by lazy {
        activity!!.resources.getColor(R.color.main_text_color)
    }
    val c2 by lazy {
        activity!!.resources.getColor(R.color.text_gray)
    }

    /**
     * Child list shown in rvAnsweringApproach, refilled from the selected entry's children.
     */
    private val mAdapter by lazy(ForeignDemonstrationFragmentMAdapterClosure2)

    override fun initView(rootView: View) {
        // The !! throws only when the fragment has no arguments at all; a missing "qId" key gives
        // -1.
        qId = arguments?.getInt("qId",-1)!!
        mBean = arguments?.getParcelable<SpokenQuestionInfoBean>("spokenQuestionInfoBean")!!
        // Hides the selector and tips rows only for module "Part2"; any other value, null
        // included, shows them.
        if (mBean.module=="Part2"){
            viewBinding.llTopList.visibility = View.GONE
            viewBinding.llFjTips.visibility = View.GONE
        }else{
            viewBinding.llTopList.visibility = View.VISIBLE
            viewBinding.llFjTips.visibility = View.VISIBLE
        }

        //开通会员提示
        viewBinding.idOverlay.tvMytips.text = "开通会员，即刻查看示范原文"

        // A tap marks only the tapped row as selected (1), clears the others, then refills the
        // essay, translation and child list from that row.
        viewBinding.rvTop.adapter = topAdapter.apply {
            setOnItemClickListener { _, view, position ->
                data.forEachIndexed { index, it ->
                    it.selected = if (index == position) 1 else 0
                    if (it.selected == 1){
                        // A second, separate player is prepared only to read the duration in whole
                        // seconds, e.g. 95400 ms becomes 95 and shows 95'.
                        val modelEssayAudio = it.modelEssayAudio
                        if (!TextUtils.isEmpty(modelEssayAudio)){
                            getWaiJiaoAudio(modelEssayAudio)

                            val player = MediaPlayer()
                            player.setDataSource(modelEssayAudio)
                            player.setOnPreparedListener {
                                val ts = it.duration/1000
                                viewBinding.tvAudioTime.text = ts.toString()+"'"
                            }
                            player.prepareAsync()
                            // Also asks a parent OralQuestionFragment to stop its own players and
                            // resets this fragment's play button.
                            stopPlay()
                        }
                    }
                }
                // Every row's selection flag may have changed, so all rows are redrawn.
                notifyDataSetChanged()
                val itemBean = data[position]
                mAdapter.setNewInstance(itemBean.children)
                viewBinding.modelEssay.text = itemBean.modelEssay
                viewBinding.tvFy.text = itemBean.sampleTranslation
                mAdapter.setNewInstance(itemBean.children)

                // Switches to the no-data view if either text is empty.
                setNoData(itemBean.modelEssay,itemBean.sampleTranslation)
            }
        }

        viewBinding.rvAnsweringApproach.layoutManager = ScrollLinearLayoutManager(activity)
        viewBinding.rvAnsweringApproach.adapter = mAdapter
        viewBinding.rvAnsweringApproach.addItemDecoration(ForeignDemonstrationFragmentInitViewClosure2())

    }

    /**
     * Unlike palyWjAudio it neither resets the player nor sets startWhenPrepared, so the prepared
     * listener only updates the duration; exceptions are ignored.
     */
    fun getWaiJiaoAudio(audio: String?){
        try {
            mediaPlayer.setDataSource(audio)
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
        }
    }

    override fun initData() {
        // The response arrives through mIdeasResp, which initLister observes.
        mViewModel.getIdeas(qId,2)
    }

    override fun onDestroy() {
        super.onDestroy()
        stopPlay()
    }

    override fun initLister() {
        viewBinding.idOverlay.idShare.setOnClickListener {
            startActivity(Intent(activity,VipShareActivity::class.java))
        }

        viewBinding.idOverlay.llOpenVip.setOnClickListener {
            startActivity(Intent(activity, NewVIPActivity::class.java))
        }

        viewBinding.idOverlay.llFree.setOnClickListener {
            // FreeCountCallBack updates the overlay from the returned count.
            mViewModel.findMembers(1,2,FreeCountCallBack(this))
        }


        // A tap while playing pauses and resets the animation; otherwise control passes to the
        // findMembers callback.
        viewBinding.ivAudioWaijiao.setOnClickListener {
            if (mediaPlayer.isPlaying){
                mediaPlayer.pause()
                viewBinding.lavWaijiao.pauseAnimation()
                viewBinding.lavWaijiao.progress = 0f
                viewBinding.ivAudioWaijiao.setImageResource(R.mipmap.icon_speak_play_jua)
                return@setOnClickListener
            }

            mViewModel.findMembers(1,1,ForeignDemonstrationFragmentInitListerClosure4x1(this))
        }

        // Starts only if palyWjAudio set the flag, and clears it so a later prepare from
        // getWaiJiaoAudio won't start on its own. The icon and animation switch only if playback
        // really started.
        mediaPlayer.setOnPreparedListener {
            if (startWhenPrepared) {
                startWhenPrepared = false
                it.start()
            }
            if (mediaPlayer.isPlaying){
                viewBinding.ivAudioWaijiao.setImageResource(R.mipmap.icon_speak_play_ju)
                viewBinding.lavWaijiao.playAnimation()
            }

            val ts = it.duration/1000
            viewBinding.tvAudioTime.text = ts.toString()+"'"
        }

        // Returns the animation and icon to the paused state when the audio ends.
        mediaPlayer.setOnCompletionListener {
            viewBinding.lavWaijiao.pauseAnimation()
            viewBinding.lavWaijiao.progress = 0f
            viewBinding.ivAudioWaijiao.setImageResource(R.mipmap.icon_speak_play_jua)
        }

        // Each new list opens on its first item: that item is marked selected and the detail views
        // are filled from it.
        mViewModel.mIdeasResp.observe(this, ForeignDemonstrationFragmentSamAndroidxLifecycleObserverClosure0 {
            for((i,itemBean) in it.withIndex()) {
                if (i == 0) itemBean.selected = 1
                else itemBean.selected = 0
            }

            topAdapter.setNewInstance(it)
            if (it.isNotEmpty()) {
                val answer = it[0].modelEssay
                val fanyi = it[0].sampleTranslation

                viewBinding.modelEssay.text = answer
                viewBinding.tvFy.text = fanyi
                setNoData(answer,fanyi)

                mAdapter.setNewInstance(it[0].children)

                // The name comes from the argument bean, not from the response.
                viewBinding.tvWaijiaoName.text = mBean.name

                val modelEssayAudio = it[0].modelEssayAudio
                if (!TextUtils.isEmpty(modelEssayAudio)){
                    getWaiJiaoAudio(modelEssayAudio)
                }

            }else{
                // An empty list always shows the no-data view.
                setNoData("","")
            }
        })

        // Toggles the translation's visibility and swaps the label and icon; showFy starts false,
        // so the first tap shows it.
        viewBinding.llLookFy.setOnClickListener {
            if (showFy){
                viewBinding.tvFy.visibility = View.GONE
                viewBinding.tvOpiton.text = "查看翻译"
                viewBinding.ivIcon.setImageResource(R.mipmap.icon_fanyi)
                showFy = false

            }else{
                viewBinding.tvFy.visibility = View.VISIBLE
                viewBinding.tvOpiton.text = "隐藏翻译"
                viewBinding.ivIcon.setImageResource(R.mipmap.icon_yincang)
                showFy = true
            }


        }

    }

    override fun onResume() {
        super.onResume()
        // Re-checked on every resume. A result of 20 hides the overlay. Any other result shows it,
        // with the open-VIP option for 0 or less or the free option for more, e.g. 3 shows the
        // free option and a count of 3. A failure leaves the overlay unchanged.
        mViewModel.findMembers(1,1,object : MyHttpCallBack<Int>{
            override fun onSuccess(data: Int, msg: String) {
                if (data == 20){
                    viewBinding.idOverlay.root.visibility = View.GONE

                }else{
                    viewBinding.idOverlay.root.visibility = View.VISIBLE

                    if (data<=0){
                        viewBinding.idOverlay.llOpenVip.visibility = View.VISIBLE
                        viewBinding.idOverlay.llFree.visibility = View.GONE

                    }else{
                        viewBinding.idOverlay.llOpenVip.visibility = View.GONE
                        viewBinding.idOverlay.llFree.visibility = View.VISIBLE

                    }

                    viewBinding.idOverlay.tvResidue.text = "剩余：$data 次"
                }
            }

            override fun onFail(msg: String) {

            }

        })
    }

    /**
     * Content is shown only when both texts are non-empty.
     */
    private fun setNoData(modelEssay: String?, sampleTranslation: String?)
    {
        if (TextUtils.isEmpty(modelEssay) || TextUtils.isEmpty(sampleTranslation)){
            viewBinding.nodata.root.visibility = View.VISIBLE
            viewBinding.hasdata.visibility = View.GONE
            viewBinding.llLookFy.visibility = View.GONE
        }else{
            viewBinding.nodata.root.visibility = View.GONE
            viewBinding.hasdata.visibility = View.VISIBLE
            viewBinding.llLookFy.visibility = View.VISIBLE
        }
    }

    /**
     * Stops every player, then resets this one to idle so setDataSource is allowed, and sets the
     * flag so the prepared listener starts playback.
     */
    fun palyWjAudio(audio: String){
        try {
            stopPlay()
            mediaPlayer.reset()
            mediaPlayer.setDataSource(audio)
            startWhenPrepared = true
            mediaPlayer.prepareAsync()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * The as? casts turn the parent calls into no-ops when the parent is not an
     * OralQuestionFragment.
     */
    fun stopPlay() {
        (parentFragment as? OralQuestionFragment)?.stopAdapterPlayer()
        (parentFragment as? OralQuestionFragment)?.stopPlay()
        stopM()
    }

    /**
     * Pauses rather than stops and clears startWhenPrepared, so a prepare still pending won't
     * start playback later.
     */
    fun stopM() {
        startWhenPrepared = false
        mediaPlayer.pause()
        viewBinding.lavWaijiao.pauseAnimation()
        viewBinding.lavWaijiao.progress = 0f
        viewBinding.ivAudioWaijiao.setImageResource(R.mipmap.icon_speak_play_jua)
    }

    var showFy = false

    /**
     * Set only by palyWjAudio; cleared by the prepared listener and by stopM.
     */
    private var startWhenPrepared = false

    /**
     * Given this fragment and the row layout; initView attaches its click listener.
     */
    val topAdapter : ForeignDemonstrationFragmentTopAdapterClosure2x1 by lazy {
        ForeignDemonstrationFragmentTopAdapterClosure2x1(this, R.layout.item_foreign_top)
    }
}
