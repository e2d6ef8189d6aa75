/*
 * Player listener that chains sentence audio after the word audio. When the song whose id equals
 * wordAudio reaches the IDLE stage, it fetches the sentence audio URL from the fragment and plays
 * it if that URL is not empty.
 */
package com.alvenia.ielts.words

import android.text.TextUtils
import com.lzx.starrysky.OnPlayerEventListener
import com.lzx.starrysky.StarrySky
import com.lzx.starrysky.manager.PlaybackStage

class WordsDetailsFragmentPlaySaudioMStarrySkyListenerClosure internal constructor(
    private val wordAudio: String,
    private val fragment: WordsDetailsFragment
) : OnPlayerEventListener {
    override fun onPlaybackStageChange(stage: PlaybackStage) {
        if (stage.songInfo?.songId == wordAudio && stage.stage == "IDLE") {
            val wordsSentencesAudio: String = fragment.gettwordSentencesAudio()
            if (!TextUtils.isEmpty(wordsSentencesAudio)) {
                StarrySky.with().playMusicByUrl(wordsSentencesAudio)
            }
        }
    }
}
