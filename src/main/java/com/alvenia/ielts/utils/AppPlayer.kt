/*
 * Keeps one player for the whole app. playByUrl releases the previous player, prepares a new one
 * for the URL and forwards its events to the PlayerListener, and stop releases whatever is loaded.
 * A 15-second timer on the main thread fires onTimeOut unless preparing succeeds or fails first.
 */
package com.alvenia.ielts.utils

import android.os.Handler
import android.os.Looper

// 全局唯一的网络音频播放：新的播放先停掉上一个
class AppPlayer private constructor() {
    private val handler = Handler(Looper.getMainLooper())
    private var player: AppMediaPlay? = null

    fun playByUrl(url: String?, listener: PlayerListener) {
        stop()
        val mp = AppMediaPlay()
        player = mp
        mp.setOnPreparedListener {
            // Preparing or failing removes the pending timeout, so onTimeOut can no longer fire
            // for this play.
            handler.removeCallbacksAndMessages(null)
            listener.LoadSuccess(mp)
        }
        mp.setOnBufferingUpdateListener { _, percent -> listener.Loading(mp, percent) }
        mp.setOnCompletionListener { listener.onCompletion(mp) }
        mp.setOnErrorListener { _, _, _ ->
            handler.removeCallbacksAndMessages(null)
            listener.onError()
            true
        }
        try {
            mp.setDataSource(url)
            mp.prepareAsync()
            handler.postDelayed({
                stop()
                listener.onTimeOut()
            }, TIMEOUT)
        } catch (e: Exception) {
            stop()
            listener.onError()
        }
    }

    fun stop() {
        handler.removeCallbacksAndMessages(null)
        player?.run {
            try {
                // stop may throw IllegalStateException depending on the player's state; it is
                // ignored so that release still runs.
                stop()
            } catch (_: IllegalStateException) {
            }
            release()
        }
        player = null
    }

    companion object {
        private const val TIMEOUT = 15_000L
        private val INSTANCE by lazy { AppPlayer() }

        fun instance() = INSTANCE
    }
}
