/*
 * Uses the same listener pattern as the question-audio variant, except that LoadSuccess stores a
 * fixed audio URL instead of a constructor argument. Starting playback switches videoIdDelegate to
 * man_shuo. Timeout, completion and error all restore man_no and empty currentlyPlayingString, so
 * no failure path leaves the speaking state set.
 */
package com.alvenia.ielts.ui.view

import androidx.compose.runtime.MutableState
import com.alvenia.ielts.R
import com.alvenia.ielts.utils.AppMediaPlay
import com.alvenia.ielts.utils.PlayerListener

class AISpokenScreenAISpokenScreenClosure7x2x1x2(
    private val currentlyPlayingString: MutableState<String>,
    private val videoIdDelegate: MutableState<Int>
) : PlayerListener {
    /**
     * Loading progress is ignored here.
     */
    override fun Loading(mediaPlayer: AppMediaPlay?, progress: Int) {
    }

    override fun LoadSuccess(mediaPlayer: AppMediaPlay?) {
        mediaPlayer?.start()
        videoIdDelegate.value = R.raw.man_shuo
        currentlyPlayingString.value = "https://file.audio-host.example/2024/12/11/20241211152020A002.mp3"
    }

    override fun onTimeOut() {
        videoIdDelegate.value = R.raw.man_no
        currentlyPlayingString.value = ""
    }

    override fun onCompletion(mediaPlayer: AppMediaPlay?) {
        videoIdDelegate.value = R.raw.man_no
        currentlyPlayingString.value = ""
    }

    override fun onError() {
        videoIdDelegate.value = R.raw.man_no
        currentlyPlayingString.value = ""
    }
}
