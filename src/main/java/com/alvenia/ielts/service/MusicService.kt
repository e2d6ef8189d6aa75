/*
 * Runs a media browser service that plays one audio stream with ExoPlayer and exposes it through a
 * MediaSessionCompat. Client commands arrive through the session callback and drive the player.
 * Each command then rebuilds the shared mPlaybackState and republishes it on the session. The
 * player listener does the same when the player becomes ready, when a track ends and when
 * repeat-one loops, and it also publishes the duration in the session extras. onCreate must run
 * first because it creates the state, session and player that every other method uses, and
 * onDestroy releases the player and session. Browsing clients get one playable item whose media id
 * is a raw resource id, which onPlayFromMediaId turns back into a playable URI.
 */
package com.alvenia.ielts.service

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import androidx.media.MediaBrowserServiceCompat
import com.alvenia.ielts.R
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import java.util.concurrent.TimeUnit

class MusicService : MediaBrowserServiceCompat() {

    val handler = Handler(Looper.getMainLooper())
    lateinit var mSession: MediaSessionCompat
    /**
     * Holds the last state pushed to the session. Callbacks read its state and speed as the
     * current values instead of asking the player, and replace it with a newly built object each
     * time.
     */
    lateinit var mPlaybackState: PlaybackStateCompat
    lateinit var exoPlayer: ExoPlayer

    override fun onBind(intent: Intent?): IBinder? {
        Log.d("TAG", "onBind: -------------")
        return super.onBind(intent)
    }

    override fun onCreate() {
        super.onCreate()

        // 歌曲状态
        mPlaybackState = PlaybackStateCompat.Builder()
            .setState(PlaybackStateCompat.STATE_NONE, 0, 1f)
            .build()

        // 创建媒体会话
        mSession = MediaSessionCompat(this, "MusicService")
        mSession.isActive = true
        // 指定将会接收的媒体按键事件 和 媒体会话控制回调的方法
        mSession.setCallback(object : MediaSessionCompat.Callback() {

            // 播放
            override fun onPlay() {
                // Resumes only once a track has been loaded or readied; in STATE_NONE, before any
                // onPlayFromMediaId or STATE_READY, the call does nothing.
                if (mPlaybackState.state == PlaybackStateCompat.STATE_BUFFERING
                    || mPlaybackState.state == PlaybackStateCompat.STATE_PLAYING
                    || mPlaybackState.state == PlaybackStateCompat.STATE_PAUSED
                ) {
                    exoPlayer.play()
                    mPlaybackState = PlaybackStateCompat.Builder()
                        .setState(
                            PlaybackStateCompat.STATE_PLAYING,
                            exoPlayer.currentPosition,
                            mPlaybackState.playbackSpeed
                        )
                        .build()
                    mSession.setPlaybackState(mPlaybackState)
                }
            }

            // 暂停
            override fun onPause() {
                // Requests made while already paused or with nothing loaded are ignored, so a
                // repeated pause does not republish the state.
                if (mPlaybackState.state == PlaybackStateCompat.STATE_BUFFERING
                    || mPlaybackState.state == PlaybackStateCompat.STATE_PLAYING
                ) {
                    exoPlayer.pause()
                    mPlaybackState = PlaybackStateCompat.Builder()
                        .setState(
                            PlaybackStateCompat.STATE_PAUSED,
                            exoPlayer.currentPosition,
                            mPlaybackState.playbackSpeed
                        )
                        .build()
                    mSession.setPlaybackState(mPlaybackState)
                }
            }

            // 快进5秒
            override fun onSkipToNext() {
                // Moves forward 5000 ms instead of to another item. For example, at 12000 ms the
                // player seeks to 17000 ms, and the published state keeps its state and speed with
                // the new position.
                exoPlayer.seekTo(exoPlayer.currentPosition + 5000)
                mPlaybackState =
                    PlaybackStateCompat.Builder().setState(
                        mPlaybackState.state,
                        exoPlayer.currentPosition,
                        mPlaybackState.playbackSpeed
                    ).build()
                mSession.setPlaybackState(mPlaybackState)
            }

            // 跳到指定的进度位置
            override fun onSeekTo(pos: Long) {
                // Always leaves the state as playing, even when called while paused, and starts
                // the player only after the new state is published.
                exoPlayer.seekTo(pos)
                mPlaybackState = PlaybackStateCompat.Builder()
                    .setState(
                        PlaybackStateCompat.STATE_PLAYING,
                        exoPlayer.currentPosition,
                        mPlaybackState.playbackSpeed
                    )
                    .build()
                mSession.setPlaybackState(mPlaybackState)
                exoPlayer.play()
            }

            // 倍数播放
            override fun onSetPlaybackSpeed(speed: Float) {
                // Keeps the current state and stores the new speed, so later callbacks that copy
                // mPlaybackState.playbackSpeed carry it forward.
                exoPlayer.setPlaybackSpeed(speed)
                mPlaybackState =
                    PlaybackStateCompat.Builder().setState(
                        mPlaybackState.state,
                        exoPlayer.currentPosition,
                        speed
                    ).build()
                mSession.setPlaybackState(mPlaybackState)
            }

            // 播放
            override fun onPlayFromMediaId(mediaId: String, extras: Bundle) {
                // A numeric id is treated as a raw resource id and turned into a raw resource URI;
                // any other string is used as the URI itself, so the item id from onLoadChildren
                // plays the bundled audio.
                exoPlayer.setMediaItem(MediaItem.fromUri(mediaId.toIntOrNull()?.let { RawResourceDataSource.buildRawResourceUri(it).toString() } ?: mediaId))
                exoPlayer.prepare()
                exoPlayer.play()

                // The position is published as 0 because the new item starts from its beginning.
                mPlaybackState = PlaybackStateCompat.Builder()
                    .setState(
                        PlaybackStateCompat.STATE_PLAYING,
                        0,
                        mPlaybackState.playbackSpeed
                    )
                    .build()
                mSession.setPlaybackState(mPlaybackState)
            }

            // 设置重复模式
            override fun onSetRepeatMode(repeatMode: Int) {
                // Only the player holds the repeat mode; the session state is not updated here,
                // and onPositionDiscontinuity reads the mode back from the player.
                exoPlayer.repeatMode = repeatMode
            }

            // Custom actions are accepted and ignored.
            override fun onCustomAction(action: String, extras: Bundle) = Unit


        })

        // Publishes the initial STATE_NONE before the token is handed to the browser service, so
        // connecting clients see it.
        mSession.setPlaybackState(mPlaybackState)
        // 设置会话令牌
        sessionToken = mSession.sessionToken

        // The player is built after the session callback is installed; the callbacks touch
        // exoPlayer only when a client command arrives and rely on it being assigned by then.
        exoPlayer = ExoPlayer.Builder(this).build()

        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    Player.STATE_READY -> {
                        // On the first ready after loading, a state still at NONE becomes PAUSED
                        // at speed 1 so that onPlay will accept it; a state that is already
                        // playing, paused or buffering is left alone.
                        if (mPlaybackState.state != PlaybackStateCompat.STATE_BUFFERING
                            && mPlaybackState.state != PlaybackStateCompat.STATE_PLAYING
                            && mPlaybackState.state != PlaybackStateCompat.STATE_PAUSED
                        ) {
                            mPlaybackState =
                                PlaybackStateCompat.Builder().setState(
                                    PlaybackStateCompat.STATE_PAUSED,
                                    exoPlayer.currentPosition,
                                    1f
                                ).build()
                            mSession.setPlaybackState(mPlaybackState)
                        }

                        // 获取歌曲毫秒数
                        val duration = exoPlayer.duration
                        // 格式化 00:00
                        val timeString = String.format(
                            "%02d:%02d",
                            TimeUnit.MILLISECONDS.toMinutes(duration),
                            TimeUnit.MILLISECONDS.toSeconds(duration) -
                                    TimeUnit.MINUTES.toSeconds(
                                        TimeUnit.MILLISECONDS.toMinutes(
                                            duration
                                        )
                                    )
                        )

                        // Clients read the duration from the session extras under these two keys,
                        // which are refreshed each time the player becomes ready.
                        mSession.setExtras(
                            Bundle().apply {
                                putString("durationString", timeString)
                                putLong("duration", duration)
                            }
                        )

                    }
                    Player.STATE_ENDED -> {
                        // At track end the state is published as paused at the end position, then
                        // the player is rewound to 0 so the next play starts from the beginning.
                        // The published speed resets to 1 while the player keeps its own speed.
                        exoPlayer.pause()
                        mPlaybackState = PlaybackStateCompat.Builder().setState(
                            PlaybackStateCompat.STATE_PAUSED,
                            exoPlayer.currentPosition,
                            1f
                        ).build()
                        mSession.setPlaybackState(mPlaybackState)
                        exoPlayer.seekTo(0)
                    }
                    else -> {
                        //do nothing
                    }
                }

            }

            override fun onPositionDiscontinuity(
                oldPosition: Player.PositionInfo,
                newPosition: Player.PositionInfo,
                reason: Int
            ) {
                // With repeat-one, an automatic loop moves the position without changing the
                // state, so the position is republished with the same state and speed.
                if (exoPlayer.repeatMode == Player.REPEAT_MODE_ONE
                    && reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION
                ) {
                    mPlaybackState =
                        PlaybackStateCompat.Builder().setState(
                            mPlaybackState.state,
                            exoPlayer.currentPosition,
                            mPlaybackState.playbackSpeed
                        ).build()
                    mSession.setPlaybackState(mPlaybackState)
                }
            }
        })
    }

    override fun onDestroy() {
        // Releases the player, then the session, before the base service tears down.
        exoPlayer.release()
        mSession.release()
        super.onDestroy()
    }

    /**
     * Every client is accepted with the same root id and no extras.
     */
    override fun onGetRoot(
        clientPackageName: String,
        clientUid: Int,
        rootHints: Bundle?
    ): BrowserRoot = BrowserRoot("MEDIA_ID_ROOT", null)


    /**
     * parentId is not checked, so any parent gets the same single-item list.
     */
    override fun onLoadChildren(
        parentId: String,
        result: Result<MutableList<MediaBrowserCompat.MediaItem>>
    ) {
        Log.d("TAG", "--------------onLoadChildren: ")

        //  If your media content might take a long time to load, call detach()
        // and send the result later:
        result.detach()

        val mediaItems = mutableListOf<MediaBrowserCompat.MediaItem>()

        // The duration is whatever the player reports at the moment of browsing.
        val mediaMetadata = MediaMetadataCompat.Builder()
            .putString(
                MediaMetadataCompat.METADATA_KEY_MEDIA_ID,
                "${R.raw.listen}"
            )
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, "音频")
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, exoPlayer.duration)
            .build()
        mediaItems.add(createMediaItem(mediaMetadata))

        result.sendResult(mediaItems)
    }

    /**
     * Wraps the metadata's description as a playable item, so clients can play it by media id but
     * cannot browse into it.
     */
    private fun createMediaItem(metadata: MediaMetadataCompat): MediaBrowserCompat.MediaItem {
        // Get the MediaDescription from the given metadata object.
        val description = metadata.description
        // Create and return the MediaItem object.
        return MediaBrowserCompat.MediaItem(
            description,
            MediaBrowserCompat.MediaItem.FLAG_PLAYABLE
        )
    }

}
