/*
 * Shows one spoken question's model answer, read from the intent, with two tabs and an optional
 * audio clip. initView fills the texts, picks the Part 2 or examiner-question layout from module,
 * builds the tabs and starts preparing the audio asynchronously. initLister wires the prepared and
 * completion callbacks and the play button. isPrepared gates start(), and setPlaying keeps the
 * wave animation and icon in step with playback. The player is paused in onPause and released in
 * onDestroy.
 */
package com.alvenia.ielts.ui.page

import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.base.BaseViewModel
import com.alvenia.ielts.bean.SpokenQuestionInfoBean
import com.alvenia.ielts.databinding.ActivityModelEssayDetailBinding
import com.alvenia.ielts.ui.fragments.AnsweringIdeasFragment
import com.alvenia.ielts.ui.fragments.ModelEssayFragment
import com.alvenia.ielts.ui.fragments.OralQuestionFragment
import com.alvenia.ielts.utils.click
import com.alvenia.ielts.utils.initCenterTitle
import com.alvenia.ielts.utils.initCustomBar
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 高分范文详情：题目、范文音频、范文与答题思路
 */
class ModelEssayDetailActivity : BaseVmActivity<BaseViewModel>() {
    private val viewBinding by lazy { ActivityModelEssayDetailBinding.inflate(layoutInflater) }
    private val mediaPlayer by lazy { MediaPlayer() }
    /**
     * Set only by the prepared callback; until then a tap on play does nothing, since a
     * MediaPlayer cannot start before preparation finishes.
     */
    private var isPrepared = false
    private lateinit var mBean: SpokenQuestionInfoBean

    override fun layoutView(): View = viewBinding.root

    override fun initView(savedInstanceState: Bundle?) {
        // The non-null assertion makes the "spokenQuestionInfoBean" extra required; without it the
        // activity throws here.
        mBean = intent.getParcelableExtra("spokenQuestionInfoBean")!!
        viewBinding.modelEssayToolbar.toolbar.initCustomBar { onBackPressed() }.initCenterTitle("高分范文")
        // Only the exact string "Part2" gets the topic-card layout; any other module value takes
        // the examiner-question layout and shows rightStr.
        if ("Part2" == mBean.module) {
            viewBinding.tvRight.text = "P2 Question 1/1"
            viewBinding.tvKg.text = "Part 2 话题卡"
            viewBinding.cdPartOne.visibility = View.GONE
            viewBinding.cdPartTwo.visibility = View.VISIBLE
        } else {
            viewBinding.tvRight.text = mBean.rightStr
            viewBinding.tvKg.text = "考官提问"
            viewBinding.cdPartOne.visibility = View.VISIBLE
            viewBinding.cdPartTwo.visibility = View.GONE
        }
        viewBinding.tvQuestion.text = mBean.question
        viewBinding.tvModelessay.text = mBean.modelEssay

        val tabs = arrayListOf("高分范文", "答题思路")
        val fragments = arrayListOf<Fragment>(
            ModelEssayFragment.newInstance(mBean),
            AnsweringIdeasFragment.newInstance(mBean.id, mBean.module)
        )
        viewBinding.vpViewpager.adapter = OralQuestionFragment.MyAdapter(supportFragmentManager, lifecycle, fragments)
        TabLayoutMediator(viewBinding.myCoLikeTablayout, viewBinding.vpViewpager) { tab, position ->
            tab.text = tabs[position]
        }.attach()

        // With no audio URL the play button is hidden. If setDataSource or prepareAsync throws,
        // the error is only printed and isPrepared stays false, so play stays inert.
        if (!TextUtils.isEmpty(mBean.modelEssayAudio)) {
            try {
                mediaPlayer.setDataSource(mBean.modelEssayAudio)
                mediaPlayer.prepareAsync()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            viewBinding.ivPlay.visibility = View.GONE
        }
    }

    override fun initLister() {
        mediaPlayer.setOnPreparedListener {
            isPrepared = true
            // duration is in milliseconds and integer division drops the rest, e.g. 95400 ms shows
            // 95'.
            viewBinding.tvAudioTime.text = "${it.duration / 1000}'"
        }
        // On natural end the icon and wave go back to the stopped state.
        mediaPlayer.setOnCompletionListener { setPlaying(false) }
        viewBinding.ivPlay.click {
            // A tap toggles: pause if playing, otherwise start only once prepared.
            if (mediaPlayer.isPlaying) {
                mediaPlayer.pause()
                setPlaying(false)
            } else if (isPrepared) {
                try {
                    mediaPlayer.start()
                    setPlaying(true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun setPlaying(playing: Boolean) {
        if (playing) viewBinding.voiceWaveView.start() else viewBinding.voiceWaveView.stop()
        viewBinding.ivPlay.setImageResource(if (playing) R.mipmap.icon_speak_play_ju else R.mipmap.icon_speak_play_jua)
    }

    override fun onPause() {
        super.onPause()
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
            setPlaying(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer.release()
    }
}
