/*
 * Maps an icon resource id to the row's original-audio button. The big play icon becomes the
 * follow-read play icon. The stop icon becomes a grey stop icon and also stops ExoPlayer. Any
 * other id, or null, changes nothing.
 */
package com.alvenia.ielts.ui.page

import com.alvenia.ielts.R

class IntensiveListeningActivityViewPagerAdapterFollowAdapterOnBindViewHolderClosure2(
    private val holder: IntensiveListeningActivity.ViewPagerAdapter.FollowAdapter.ViewHolder,
    private val activity: IntensiveListeningActivity
) :
    Function1<Int?, Unit> {
        override fun invoke(integer: Int?) {
            when (integer) {
                R.mipmap.icon_speak_bigplay -> holder.followReadItem.imageOriginal.setImageResource(
                    R.mipmap.icon_gendu_play
                )

                R.mipmap.icon_listening_stop -> {
                    //停止播放
                    holder.followReadItem.imageOriginal.setImageResource(
                        R.mipmap.icon_gendu_stop_gray
                    )
                    activity.exoPlay.stop()
                }
            }

        }
    }
