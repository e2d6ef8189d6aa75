/*
 * Binds each row of the speaking list: the question text, both clip lengths, and two play buttons
 * that share the activity's player. Each button's view tag acts as a toggle: 1 while its clip
 * plays and 0 otherwise. Starting a clip first resets the row the activity last recorded. It then
 * records this row's icon and animation so callbacks and later resets reach them.
 */
package com.alvenia.ielts.ui.page

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvenia.ielts.R
import com.alvenia.ielts.bean.SpokenDakaInfoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * dataList is the item layout resource handed to BaseQuickAdapter; the activity passes
 * R.layout.item_daka.
 */
class PersonDakaInfoAdapter(
    private val activity: PersonDakaInfoActivity, dataList: Int
) : BaseQuickAdapter<SpokenDakaInfoBean, BaseViewHolder>(dataList) {

    override fun convert(holder: BaseViewHolder, item: SpokenDakaInfoBean) {
        holder.setText(R.id.tv_wai_question, item.question)
        holder.setVisible(R.id.iv_chognxin, false)
        val ivAudio = holder.getView<ImageView>(R.id.ivAudio)
        val ivAudioMy = holder.getView<ImageView>(R.id.ivAudioMy)
        val questionAudio = item.questionAudio
        val tvAudioTime = holder.getView<TextView>(R.id.tvAudioTime_a)
        if (!TextUtils.isEmpty(questionAudio)) {
            // The length is read by preparing the file, which blocks, so this runs on IO and only
            // the text update returns to the main thread. For 12500 ms the label reads 12" because
            // integer division drops the remainder.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                val mp3Duration = activity.getMp3Duration(questionAudio)
                withContext(Dispatchers.Main) {
                    tvAudioTime.text = "${mp3Duration / 1000}\""
                }
            }
        } else {
            tvAudioTime.text = "0\""
        }
        // The user's clip length is taken from the item, not measured.
        holder.setText(R.id.tv_duration_b, "${item.duration}\"")
        val voiceWaveView = holder.getView<LottieAnimationView>(R.id.voiceWaveView)
        val lavMy = holder.getView<LottieAnimationView>(R.id.lav_my)
        ivAudio.setOnClickListener {
            if (TextUtils.isEmpty(item.questionAudio)) {
                activity.showToast("音频为空")
            } else {
                val tag = it.tag as? Int
                // A missing tag counts as idle, so the first tap on a freshly bound row starts
                // playback.
                if (tag == null || tag != 1) {
                    activity.clearHoderCu()
                    activity.wajiaoFlag = true
                    activity.holderCurIcon = ivAudio
                    activity.holderCurTime = tvAudioTime
                    activity.holderLootieView = voiceWaveView
                    ivAudio.tag = 1
                    // Clearing the sibling button's tag keeps both buttons of a row from acting as
                    // playing at once.
                    ivAudioMy.tag = 0
                    activity.playSoundFromA(item.questionAudio, voiceWaveView)
                    voiceWaveView.playAnimation() // 开始播放动画
                } else {
                    // A second tap on the playing button stops the shared player and restores this
                    // button's idle icon directly, without going through clearHoderCu.
                    ivAudio.tag = 0
                    if (activity.mediaPlayer.isPlaying) {
                        activity.mediaPlayer.stop()
                    }
                    voiceWaveView.pauseAnimation() // 暂停 Lottie 动画
                    voiceWaveView.progress = 0f // 重置动画进度
                    ivAudio.setImageResource(R.mipmap.icon_speak_play)
                }
            }
        }

        ivAudioMy.setOnClickListener {
            if (TextUtils.isEmpty(item.userAudio)) {
                activity.showToast("音频为空")
            } else {
                val tag = it.tag as? Int
                if (tag == null || tag != 1) {
                    activity.clearHoderCu()  // 清空上一个录音状态
                    // false makes the player callbacks and the next clearHoderCu use the
                    // user-audio icon set.
                    activity.wajiaoFlag = false
                    activity.holderCurIcon = ivAudioMy
                    activity.holderLootieView = lavMy
                    ivAudioMy.tag = 1
                    ivAudio.tag = 0
                    activity.playSoundFromA(item.userAudio, lavMy)
                    lavMy.playAnimation() // 开始播放动画
                } else {
                    ivAudioMy.tag = 0
                    if (activity.mediaPlayer.isPlaying) {
                        activity.mediaPlayer.stop()
                    }
                    lavMy.pauseAnimation() // 暂停 Lottie 动画
                    lavMy.progress = 0f // 重置动画进度
                    ivAudioMy.setImageResource(R.mipmap.icon_speak_play_jua)
                }
            }
        }
    }
}
