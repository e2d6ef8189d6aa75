/*
 * Works the same way: a successful load starts the player, marks the AI URL as currently playing
 * and signals onAiPlay with 1. Error, timeout and completion each signal 2, and loading progress
 * is ignored.
 */
package com.alvenia.ielts.ui.view

import androidx.compose.runtime.MutableState
import com.alvenia.ielts.utils.AppMediaPlay
import com.alvenia.ielts.utils.PlayerListener

class AISpokenPlayerListenerAlt(
    private val currentlyPlayingString: MutableState<String>,
    private val onAiPlay: (Int) -> Unit,
    private val aiUrlDelegate: MutableState<String>
) : PlayerListener {
    override fun LoadSuccess(mediaPlayer: AppMediaPlay?) {
        mediaPlayer?.start()
        currentlyPlayingString.value = page3AiUrl(aiUrlDelegate)
        onAiPlay(1)
    }

    override fun Loading(mediaPlayer: AppMediaPlay?, i: Int) {
    }

    override fun onError() {
        onAiPlay(2)
    }

    override fun onTimeOut() {
        onAiPlay(2)
    }

    override fun onCompletion(mediaPlayer: AppMediaPlay?) {
        onAiPlay(2)
    }
}
