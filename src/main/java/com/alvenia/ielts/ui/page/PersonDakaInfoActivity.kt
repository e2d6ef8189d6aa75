/*
 * Plays the audio attached to each entry of a speaking list through one shared MediaPlayer, so
 * only one clip sounds at a time. initData requests the list, and the observer hands each update
 * to the adapter. The adapter's click handlers fill the holder fields and wajiaoFlag before
 * calling playSoundFromA, and clearHoderCu resets whichever row last held them.
 */
package com.alvenia.ielts.ui.page

import android.media.MediaPlayer
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.databinding.ActivityPersonDakaInfoBinding
import com.alvenia.ielts.ui.viewmodel.PersonDakaInfoViewModel

class PersonDakaInfoActivity : BaseVmActivity<PersonDakaInfoViewModel>() {
    private val viewBinding by lazy { ActivityPersonDakaInfoBinding.inflate(layoutInflater) }

    private val mAdapter by lazy { PersonDakaInfoAdapter(this, R.layout.item_daka) }
    internal val mediaPlayer by lazy { MediaPlayer() }

    override fun layoutView() = viewBinding.root
    var holderCurIcon: ImageView? = null
    var holderLootieView: LottieAnimationView? = null
    var holderCurTime: TextView? = null
    /**
     * true while the current clip is the question audio, false for the user's clip; it picks which
     * icon set the player callbacks and clearHoderCu restore.
     */
    var wajiaoFlag: Boolean = true
    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.dakaBar.llToobarBack.setOnClickListener { onBackPressed() }
        viewBinding.rvDakaPerson.adapter = mAdapter
    }

    override fun initData() {
        mViewModel.spokenList(1)
    }

    override fun initLister() {
        mViewModel.mSpokenDakaInfoBean.observe(this) {
            mAdapter.setNewInstance(it)
        }
    }

    internal fun playSoundFromA(audioUrl: String, mwave: LottieAnimationView) {
        try {
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
            }
            // reset puts the player back in the idle state so a new data source can be set,
            // whether the previous clip finished, was stopped or never started.
            mediaPlayer.reset()
            mediaPlayer.setDataSource(audioUrl)
            mediaPlayer.prepareAsync()
            mediaPlayer.setScreenOnWhilePlaying(true)
            mediaPlayer.setOnPreparedListener {
                mediaPlayer.start()
                mwave.playAnimation()
                if (wajiaoFlag) {
                    holderCurIcon?.setImageResource(R.mipmap.icon_speak_play_pasue)
                } else {
                    holderCurIcon?.setImageResource(R.mipmap.icon_speak_play_ju)
                }
            }
            // Tag 0 marks the icon as idle, so the next tap starts playback again instead of
            // stopping it.
            mediaPlayer.setOnCompletionListener {
                if (wajiaoFlag) {
                    holderCurIcon?.setImageResource(R.mipmap.icon_speak_play)
                } else {
                    holderCurIcon?.setImageResource(R.mipmap.icon_speak_play_jua)
                }
                holderCurIcon?.tag = 0
                mwave.pauseAnimation() // 暂停 Lottie 动画
                mwave.progress = 0f // 重置动画进度
            }
        } catch (e: Exception) {

        }
    }

    internal fun clearHoderCu() {
        // The adapter calls this before it changes wajiaoFlag, so the flag still describes the old
        // holder and that holder's matching idle icon is restored.
        if (wajiaoFlag) {
            holderCurIcon?.setImageResource(R.mipmap.icon_speak_play)
        } else {
            holderCurIcon?.setImageResource(R.mipmap.icon_speak_play_jua)
        }
        holderCurIcon?.tag = 0
        holderLootieView?.pauseAnimation() // 暂停 Lottie 动画
        holderLootieView?.progress = 0f // 重置动画进度
    }

    override fun onDestroy() {
        mediaPlayer.release()
        super.onDestroy()
    }

    /**
     * Uses its own player so the shared one is not disturbed. prepare blocks, so the adapter calls
     * this on the IO dispatcher. Returns milliseconds, or 0 when the source cannot be read.
     */
    fun getMp3Duration(path: String): Long {
        val mediaPlayer = MediaPlayer()
        return try {
            mediaPlayer.setDataSource(path)
            mediaPlayer.prepare()
            mediaPlayer.duration.toLong()
        } catch (e: Exception) {
            0L
        } finally {
            mediaPlayer.release()
        }
    }
}
