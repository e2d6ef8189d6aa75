/*
 * ExoPlayer listener that redraws only the current follow-read row, with payload 1 while playing
 * and 0 when stopped.
 */
package com.alvenia.ielts.ui.page

import com.google.android.exoplayer2.Player

/**
 * 播放状态变化时刷新当前跟读条目
 */
class IntensiveListeningActivityViewPagerAdapterFollowAdapterClosure5(
    private val followAdapter: IntensiveListeningActivity.ViewPagerAdapter.FollowAdapter
) : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            followAdapter.notifyItemChanged(
                followAdapter.currentPosition,
                if (isPlaying) 1 else 0
            )
        }
    }
