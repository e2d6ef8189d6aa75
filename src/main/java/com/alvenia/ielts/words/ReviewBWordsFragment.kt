/*
 * Shows one word from the host activity's listData, at index wIndex, as a multiple-choice question
 * with its first example sentence, then records the answer and moves on to the word detail screen.
 * initData binds the sentence and fills ReviewWordOptionAdapter. A tap on an option or on tvLook
 * sets the adapter's selted flag, and that flag freezes the question. The result goes into the
 * activity's rightDatas or errorDatas and is saved through the view model. The screen then
 * advances either through a delayed handler message 1000 or when the correct option's audio clip
 * finishes playing.
 */
package com.alvenia.ielts.words

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmFragment
import com.alvenia.ielts.databinding.FragmentBWordsBinding
import com.alvenia.ielts.utils.Logger
import com.alvenia.ielts.utils.MyCacheUtil
import com.alvenia.ielts.utils.TimeUtils
import com.alvenia.ielts.words.bean.BWordBean
import com.alvenia.ielts.words.bean.TwordOption
import com.lzx.starrysky.OnPlayerEventListener
import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.StarrySky
import com.lzx.starrysky.manager.PlaybackStage
import kotlinx.coroutines.launch

/**
 * Also listens to the shared player so it can advance once the correct answer's clip ends.
 */
class ReviewBWordsFragment : BaseVmFragment<WordsReviewViewModel>(), OnPlayerEventListener {


    private val viewBinding by lazy {
        FragmentBWordsBinding.inflate(layoutInflater)
    }


    /**
     * Set in onAttach, so the host must be a ReviceBWordsActivity, whose lists and currentIndex
     * this fragment reads and writes.
     */
    lateinit var activityInstance: ReviceBWordsActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activityInstance = context as ReviceBWordsActivity
    }

    /**
     * 当前复习单词在列表中的位置
     */
    var wIndex = 0

    override fun layoutId(): Int {
        return R.layout.fragment_b_words
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Sets the shared player's repeat mode before this screen plays any clip.
        StarrySky.with().setRepeatMode(100, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        // Removes the listener added under the same tag in initLister, so a destroyed view is not
        // told to navigate when playback ends.
        StarrySky.with().removePlayerEventListener("bwordsgf")
        super.onDestroyView()
    }

    override fun initView(rootView: View) {
        // Written by newInstance; if the arguments are missing, this line throws.
        wIndex = arguments!!.getInt("wIndex", 0)
        Logger.e("要复习的单词数arguments:$wIndex")
    }

    override fun initData() {
        // Only the first sentence is shown, with the word head passed along to style it; a null or
        // empty sentence list leaves the text unset.
        val cBean = (activity as ReviceBWordsActivity).listData[wIndex]
        if (cBean.twordSentences != null) {
            if (cBean.twordSentences!!.isNotEmpty()) {
                TimeUtils.setTextviewColorAndBold(
                    viewBinding.tvBwordsSecence,
                    cBean.wordHead,
                    cBean.twordSentences!![0].scontent
                )
            }
        }


        viewBinding.rvBWordsOption.adapter = mAdapter.also { adapter ->
            adapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    val cOption = mAdapter.data[position]

                    viewBinding.tvLook.visibility = View.INVISIBLE
                    // The question takes one answer: after the first tap or after tvLook, further
                    // taps only hide tvLook.
                    if (!mAdapter.selted) {
                        mAdapter.selted = true

                        // Marking the tapped option lets the adapter paint it red if it is wrong;
                        // the full redraw then colours every row.
                        cOption.selectedFlag = 1
                        adapter.notifyDataSetChanged()
                        val cBean = activityInstance.listData[wIndex]
                        if (cOption.isTrue) {
                            //答对了
                            //错词数重置为0
                            cBean.errorCountReview = 0
                            activityInstance.rightDatas.add(cBean)
                            // The 800 ms delay keeps the result on screen before message 1000
                            // opens the detail screen.
                            mHandler.sendEmptyMessageDelayed(1000, 800)
                            updateRightFlag(cBean, 1)

                        } else {
                            val songList: MutableList<SongInfo> = java.util.ArrayList<SongInfo>()
                            // Finds the correct option so its clip plays after the chosen one; the
                            // !! below requires every option list to hold one option with isTrue
                            // set.
                            val option = adapter.data.find { it as TwordOption
                                it.isTrue } as TwordOption?
                            songList.add(SongInfo("0001", cOption.usAudio))
                            songList.add(SongInfo("0002", option!!.usAudio))
                            StarrySky.with().playMusic(songList, 0)
                            cBean.errorCountReview += 1
                            activityInstance.errorDatas.add(activityInstance.listData[wIndex])
                            updateWordErrorCount(activityInstance.listData[wIndex])

                        }
                    }
                }


            })
        }
        // The options come from the same cBean as the sentence.
        mAdapter.setNewInstance(cBean.twordOptions)
    }


    override fun initLister() {
        // The tip button hides itself and shows the sentence panel in its place.
        viewBinding.ivTips.setOnClickListener {
            viewBinding.llTopSecence.visibility = View.VISIBLE
            it.visibility = View.INVISIBLE
        }

        viewBinding.llTopSecence.setOnClickListener {
            val cBean = (activity as ReviceBWordsActivity).listData[wIndex]
            if (cBean.twordSentences != null) {
                if (cBean.twordSentences!!.isNotEmpty())
                    // Only the first sentence's audio is played.
                    StarrySky.with().playMusicByUrl(cBean.twordSentences!![0].saudio)
            }
        }

        // Registered under the tag that onDestroyView removes.
        StarrySky.with().addPlayerEventListener(this, "bwordsgf")

        viewBinding.tvLook.setOnClickListener {
            // Revealing the answer acts like a tap: the correct row turns green and later taps are
            // blocked. It counts as an error, is saved with right flag 0, and advances after 800
            // ms.
            mAdapter.selted = true
            mAdapter.notifyDataSetChanged()
            it.visibility = View.INVISIBLE
            val cBean = activityInstance.listData[wIndex]
            cBean.errorCountReview += 1
            activityInstance.errorDatas.add(cBean)
            updateRightFlag(cBean, 0)
            mHandler.sendEmptyMessageDelayed(1000, 800)
        }

    }


    override fun onPlaybackStageChange(stage: PlaybackStage) {
        val songInfo = stage.songInfo
        // Only the end of clip 0002, queued after a wrong tap, triggers navigation; other clips
        // and stages are ignored.
        if (songInfo?.songId == "0002" && stage.stage == "IDLE") {
            mHandler.sendEmptyMessage(1000)
        }
    }

    fun go2WordDetailFg() {

        // Takes the word position from the activity's currentIndex, not from this fragment's
        // wIndex.
        activityInstance.replaceFg(
            WordsDetailsFragment.newInstance(
                activityInstance.currentIndex,
                false
            )
        )

    }

    /**
     * Runs on the main looper, so navigation from the delayed message and from the player callback
     * happens on the UI thread; returning false lets the Handler's own handleMessage run too.
     */
    private val mHandler = Handler(Looper.getMainLooper()) {
        when (it.what) {
            1000 -> {
                go2WordDetailFg()
            }
        }
        false
    }
    private val mAdapter by lazy {
        // Built lazily with this fragment, which the rows use to read colours.
        ReviewWordOptionAdapter(this, R.layout.item_b_words_option)
    }


    fun updateRightFlag(cBean: BWordBean, i: Int) {
        // Launched in the fragment's lifecycleScope, so the update is cancelled if the fragment is
        // destroyed first. i is 1 for a correct tap and 0 when the answer was revealed.
        lifecycleScope.launch {
            mViewModel.updateRightFlag(cBean.wordId, cBean.key, MyCacheUtil.getUserId(), i)
        }
    }

    fun updateWordErrorCount(cBean: BWordBean) {
        lifecycleScope.launch {
            // Called only on a wrong tap; the reveal path records its result through
            // updateRightFlag instead.
            mViewModel.updateBWordErrorCountExt(cBean.wordId, cBean.key, MyCacheUtil.getUserId())
        }
    }

    companion object {
        /**
         * Stores the index in arguments so it survives recreation and is read back in initView.
         */
        fun newInstance(wIndex: Int = 0): ReviewBWordsFragment {
            return ReviewBWordsFragment().apply {
                arguments = Bundle().apply {
                    putInt("wIndex", wIndex)
                }
            }
        }
    }


}
