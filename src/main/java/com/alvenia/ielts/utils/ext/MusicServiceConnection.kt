/*
 * Keeps one MediaBrowserCompat link to MusicService. Connecting starts in the constructor.
 * onConnected builds the MediaControllerCompat, registers ControllerCallback and sets isConnected
 * to true; after that, session changes flow into playbackState and nowPlaying. Callers observe the
 * LiveData and send commands through transportControls, which needs a finished connection.
 * getInstance hands every caller the same object.
 */
package com.alvenia.ielts.utils.ext

import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.MutableLiveData
import com.alvenia.ielts.ui.viewmodel.EMPTY_PLAYBACK_STATE

/**
 * 连接 MusicService：把会话的播放状态、当前曲目和连接状态放进 LiveData，并提供 transportControls 控制播放
 */
class MusicServiceConnection(context: Context, serviceComponent: ComponentName) {

    /**
     * Each LiveData starts by posting a default, so its value is null until the main thread
     * handles that post. postValue also lets the browser callbacks update them from any thread.
     */
    val isConnected = MutableLiveData<Boolean>().apply { postValue(false) }

    val playbackState = MutableLiveData<PlaybackStateCompat>().apply { postValue(EMPTY_PLAYBACK_STATE) }

    val nowPlaying = MutableLiveData<MediaMetadataCompat>().apply { postValue(NOTHING_PLAYING) }

    /**
     * This reads the lateinit controller, so it throws until onConnected has run; check
     * isConnected first.
     */
    val transportControls: MediaControllerCompat.TransportControls
        get() = mediaController.transportControls

    /**
     * This is declared before mediaBrowser because the browser's constructor takes it. connect()
     * is called right there, so the callback can fire at any time after construction.
     */
    private val connectionCallback = ConnectionCallback(context)
    private val mediaBrowser = MediaBrowserCompat(context, serviceComponent, connectionCallback, null)
        .apply { connect() }
    private lateinit var mediaController: MediaControllerCompat

    private inner class ConnectionCallback(private val context: Context) : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            mediaController = MediaControllerCompat(context, mediaBrowser.sessionToken).apply {
                registerCallback(ControllerCallback())
                // The session's current state is pushed at once, because the controller callback
                // reports only later changes.
                playbackState?.let { this@MusicServiceConnection.playbackState.postValue(it) }
            }
            isConnected.postValue(true)
        }

        override fun onConnectionSuspended() {
            isConnected.postValue(false)
        }

        override fun onConnectionFailed() {
            isConnected.postValue(false)
        }
    }

    private inner class ControllerCallback : MediaControllerCompat.Callback() {
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            playbackState.postValue(state ?: EMPTY_PLAYBACK_STATE)
        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            nowPlaying.postValue(metadata ?: NOTHING_PLAYING)
        }

        // 服务在音频准备好后把时长放在会话 extras 里
        override fun onExtrasChanged(extras: Bundle?) {
            // A Bundle without the key reads as 0. The rebuilt metadata keeps only the current
            // media ID and the duration, so other fields set earlier are dropped.
            val duration = extras?.getLong("duration") ?: return
            val id = nowPlaying.value?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) ?: ""
            nowPlaying.postValue(
                MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, id)
                    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
                    .build()
            )
        }

        override fun onSessionDestroyed() {
            // A destroyed session is handled like a suspended connection, so observers see
            // isConnected become false.
            connectionCallback.onConnectionSuspended()
        }
    }

    companion object {
        @Volatile
        private var instance: MusicServiceConnection? = null

        fun getInstance(context: Context, serviceComponent: ComponentName): MusicServiceConnection =
            instance ?: synchronized(this) {
                instance ?: MusicServiceConnection(context, serviceComponent).also { instance = it }
            }
    }
}
