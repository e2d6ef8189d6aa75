// Stand-in for StarrySky's PlayerControl (com.lzx.starrysky.control): plays a play list through android.media.MediaPlayer and reports each stage to the listeners.
package com.lzx.starrysky.control

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.lzx.starrysky.OnPlayerEventListener
import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.manager.PlaybackStage

class PlayerControl internal constructor() {
    private val mainHandler = Handler(Looper.getMainLooper())
    private val playList = mutableListOf<SongInfo>()
    private val listeners = LinkedHashMap<String, OnPlayerEventListener>()
    private var currentIndex = -1
    private var currentSong: SongInfo? = null
    private var player: MediaPlayer? = null
    private var prepared = false
    private var playWhenReady = false
    private var repeatMode = REPEAT_MODE_NONE
    private var isLoop = false

    fun playMusicByUrl(url: String) {
        playMusicByInfo(SongInfo(url, url))
    }

    /** Adds the song to the play list (unless a song with its id is there) and plays it. */
    fun playMusicByInfo(info: SongInfo?) {
        if (info == null) return
        onMain {
            var index = playList.indexOfFirst { it.songId == info.songId }
            if (index < 0) {
                playList.add(info)
                index = playList.size - 1
            }
            playAt(index)
        }
    }

    /** Replaces the play list with [songInfos] and plays the one at [index]. */
    fun playMusic(songInfos: MutableList<SongInfo>, index: Int) {
        val songs = songInfos.toList()
        onMain {
            playList.clear()
            playList.addAll(songs)
            if (index in playList.indices) playAt(index)
        }
    }

    fun pauseMusic() {
        onMain {
            val mp = player ?: return@onMain
            playWhenReady = false
            if (prepared && mp.isPlaying) mp.pause()
            report(PlaybackStage.PAUSE, currentSong)
        }
    }

    fun stopMusic() {
        onMain {
            if (player == null) return@onMain
            releasePlayer()
            report(PlaybackStage.STOP, currentSong)
        }
    }

    /** Empties the play list; a song that is playing plays on, with nothing after it. */
    fun clearPlayList() {
        onMain {
            playList.clear()
            currentIndex = -1
        }
    }

    /** [repeatMode]: 100 plays the list in order (from the start again if [isLoop]), 200 plays one song (over again if [isLoop]). */
    fun setRepeatMode(repeatMode: Int, isLoop: Boolean) {
        onMain {
            this.repeatMode = repeatMode
            this.isLoop = isLoop
        }
    }

    fun addPlayerEventListener(listener: OnPlayerEventListener?, tag: String) {
        if (listener == null) return
        onMain { listeners[tag] = listener }
    }

    fun removePlayerEventListener(tag: String) {
        onMain { listeners.remove(tag) }
    }

    fun clearPlayerEventListener() {
        onMain { listeners.clear() }
    }

    private fun playAt(index: Int) {
        play(playList[index], index)
    }

    private fun play(song: SongInfo, index: Int) {
        val switching = player != null
        releasePlayer()
        currentIndex = index
        currentSong = song
        if (switching) report(PlaybackStage.SWITCH, song)
        val mp = MediaPlayer()
        player = mp
        playWhenReady = true
        mp.setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
        )
        mp.setOnPreparedListener {
            if (player !== it) return@setOnPreparedListener
            prepared = true
            if (playWhenReady) {
                it.start()
                report(PlaybackStage.PLAYING, song)
            }
        }
        mp.setOnCompletionListener {
            if (player === it) onSongEnd(song)
        }
        mp.setOnErrorListener { failed, what, extra ->
            if (player === failed) fail(song, "MediaPlayer error $what/$extra")
            true
        }
        try {
            mp.setDataSource(song.songUrl)
            report(PlaybackStage.BUFFERING, song)
            mp.prepareAsync()
        } catch (e: Exception) {
            fail(song, e.toString())
        }
    }

    /** The song played to its end: IDLE is reported for it, then the repeat mode picks what plays next. */
    private fun onSongEnd(song: SongInfo) {
        releasePlayer()
        report(PlaybackStage.IDLE, song)
        if (player != null) return // a listener has started another song
        val index = currentIndex
        // Only mode 200 is singled out here; any other value, StarrySky's shuffle (300) and
        // reverse (400) included, plays the list in order, unlike the library, which follows those
        // modes.
        when {
            repeatMode == REPEAT_MODE_ONE -> if (isLoop) play(song, index)
            index >= 0 && index + 1 < playList.size -> playAt(index + 1)
            index >= 0 && isLoop && playList.isNotEmpty() -> playAt(0)
        }
    }

    private fun fail(song: SongInfo, message: String) {
        Log.w(TAG, "cannot play ${song.songUrl}: $message")
        releasePlayer()
        report(PlaybackStage.ERROR, song)
    }

    private fun releasePlayer() {
        player?.let {
            player = null
            try {
                it.reset()
            } catch (_: IllegalStateException) {
            }
            it.release()
        }
        prepared = false
    }

    private fun report(stage: String, song: SongInfo?) {
        val playbackStage = PlaybackStage(stage, song)
        for (listener in listeners.values.toList()) listener.onPlaybackStageChange(playbackStage)
    }

    private inline fun onMain(crossinline block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post { block() }
    }

    private companion object {
        const val TAG = "StarrySky"
        const val REPEAT_MODE_NONE = 100
        const val REPEAT_MODE_ONE = 200
    }
}
