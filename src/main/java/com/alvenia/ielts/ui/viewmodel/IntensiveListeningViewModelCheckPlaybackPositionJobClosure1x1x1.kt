package com.alvenia.ielts.ui.viewmodel

import android.os.SystemClock

import com.alvenia.ielts.bean.IntensiveListenBeanItem

import kotlinx.coroutines.CoroutineScope

/**
 * Waits for the chosen play interval, replays the segment from its start and counts down one loop.
 */
internal class IntensiveListeningViewModelCheckPlaybackPositionJobClosure1x1x1(
    private val model: IntensiveListeningViewModel,
    private val bean: IntensiveListenBeanItem,
    private val count: Int?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The sleep blocks the dispatcher thread for the whole interval, so this job runs on
     * Dispatchers.IO.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        SystemClock.sleep(model.playInterval.ms)
        model.musicServiceConnection.transportControls.seekTo(bean.start)
        model.musicServiceConnection.transportControls.play()
        // count must be non-null. It drops by one play per replay.
        model.loopTimes.postValue(count!! - 1)
    }
}
