/*
 * Shows a recorded clip in a bottom popup with a play toggle, the clip length, a wave animation
 * and the user's avatar. The ExoPlayer is created lazily and given the clip path in onCreate. A
 * player listener keeps the play icon and the wave animation in step with playback. The reset and
 * save buttons close the popup and pass the choice to the BottomItemClick listener. onDismiss
 * stops and releases the player.
 */
package com.alvenia.ielts.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.alvenia.ielts.R
import com.alvenia.ielts.utils.MyCacheUtil
import com.alvenia.ielts.utils.click
import com.alvenia.ielts.utils.getDp
import com.alvenia.ielts.utils.loadImg
import com.alvenia.ielts.widget.VoiceWaveView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.lxj.xpopup.core.BottomPopupView

class AudioResultBottomDlg(
    val mContext: Context,
    val pathAudio: String,
    val audioTime: Long,
    val mClickListener: BottomItemClick
) : BottomPopupView(mContext) {
    lateinit var ivAudioPlayBtn: ImageView
    lateinit var ivUserHead: ImageView
    lateinit var tvAudioTime: TextView
    lateinit var tvReset: TextView
    lateinit var tvSaveAudio: TextView
    lateinit var voiceWaveView: VoiceWaveView

    /**
     * The player is built on first access, which normally happens in onCreate through initExoPlay.
     * Once onDismiss releases it, this instance cannot play again.
     */
    private val exoPlay: ExoPlayer by lazy {
        ExoPlayer.Builder(mContext).build()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dlg_audio_result
    }

    override fun onCreate() {
        ivAudioPlayBtn = findViewById(R.id.iv_play)
        ivUserHead = findViewById(R.id.ivUserHead)
        tvAudioTime = findViewById(R.id.tv_audio_time)
        tvReset = findViewById(R.id.tv_reset)
        tvSaveAudio = findViewById(R.id.tv_save_audio)
        voiceWaveView = findViewById(R.id.voiceWaveView)
        // A tap while playing pauses. Otherwise the player seeks to the default position before
        // playing, so a tap after a pause restarts the clip instead of resuming it.
        ivAudioPlayBtn.click {
            if (exoPlay.isPlaying) {
                exoPlay.pause()
            } else {
                exoPlay.seekToDefaultPosition()
                exoPlay.play()
            }
        }
        // audioTime is shown with a trailing apostrophe, so 12 becomes "12'".
        tvAudioTime.text = "$audioTime'"
        voiceWaveView.initMyVoiceWaveView()
        voiceWaveView.lineColor = resources.getColor(R.color.white)
        val avatar = MyCacheUtil.getUserInfo().avatar
        // An avatar is loaded only when it is non-empty; otherwise the image set by the layout
        // stays.
        if (!TextUtils.isEmpty(avatar)) loadImg(ivUserHead,mContext,avatar)
        // Both buttons dismiss before calling the listener, so the player is released whichever
        // choice is made.
        tvReset.setOnClickListener {
            dismiss()
            mClickListener.onResetRecodr()
        }
        tvSaveAudio.setOnClickListener {
            dismiss()
            mClickListener.onSaveAudio()
        }

        initExoPlay(pathAudio)
        // The UI follows isPlaying rather than the button taps. When a clip ends on its own,
        // isPlaying turns false, which restores the play icon and stops the wave.
        exoPlay.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                if (isPlaying) {
                    voiceWaveView.start()
                    ivAudioPlayBtn.setImageResource(R.mipmap.icon_speaking_stop)
                } else {
                    ivAudioPlayBtn.setImageResource(R.mipmap.icon_speaking_play)
                    voiceWaveView.stop()
                }
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
            }
        })
    }

    private fun initExoPlay(audioPath: String) {
        // An empty path leaves the player without a media item.
        if (TextUtils.isEmpty(audioPath)) return
        val item = MediaItem.fromUri(audioPath)
        exoPlay.setMediaItem(item)
        exoPlay.prepare()
    }


    override fun getMaxHeight(): Int = getDp(226)

    interface BottomItemClick {
        fun onResetRecodr()
        fun onSaveAudio()
    }

    override fun onDismiss() {
        // The player is stopped and released before the popup's own dismiss handling runs.
        if (exoPlay.isPlaying) exoPlay.stop()
        exoPlay.release()
        super.onDismiss()
    }
}
