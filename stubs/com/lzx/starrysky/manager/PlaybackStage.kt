// Stand-in for StarrySky's PlaybackStage (com.lzx.starrysky.manager): the stage the player entered and the song it concerns.
package com.lzx.starrysky.manager

import com.lzx.starrysky.SongInfo

class PlaybackStage(var stage: String = IDLE, var songInfo: SongInfo? = null) {
    companion object {
        /** Nothing is playing: reported when a song has played to its end, as the callers wait for. */
        const val IDLE = "IDLE"
        const val SWITCH = "SWITCH"
        const val BUFFERING = "BUFFERING"
        const val PLAYING = "PLAYING"
        const val PAUSE = "PAUSE"
        /** Playback was stopped by stopMusic() before the song's end. */
        const val STOP = "STOP"
        const val ERROR = "ERROR"
    }
}
