// Stand-in for StarrySky's entry point (com.lzx.starrysky.StarrySky): hands out the one music player and the sound pool.
package com.lzx.starrysky

import android.content.Context
import com.lzx.starrysky.control.PlayerControl
import com.lzx.starrysky.playback.SoundPoolPlayback

object StarrySky {
    private val player by lazy { PlayerControl() }
    private var appContext: Context? = null
    private var soundPool: SoundPoolPlayback? = null

    /** Gives the sound pool its context (for the cache folder); the app's Application calls it once. */
    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext ?: context
    }

    @JvmStatic
    fun with(): PlayerControl = player

    /** The sound pool, or null until [init] has been called. */
    @JvmStatic
    @Synchronized
    fun soundPool(): SoundPoolPlayback? {
        val context = appContext ?: return null
        return soundPool ?: SoundPoolPlayback(context).also { soundPool = it }
    }
}
