// Stand-in for StarrySky's SoundPoolPlayback (com.lzx.starrysky.playback): downloads short sounds to the cache folder and plays them from an android.media.SoundPool.
package com.lzx.starrysky.playback

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest

class SoundPoolPlayback internal constructor(context: Context) {
    private val cacheDir = File(context.cacheDir, "starrysky-sounds")
    private val mainHandler = Handler(Looper.getMainLooper())
    private var soundPool: SoundPool? = null
    private var soundIds = IntArray(0)
    private var streamIds = IntArray(0)
    private var generation = 0

    /**
     * Downloads each address (on a background thread), loads the files into a new SoundPool and calls [callback]
     * on the main thread once every one has loaded or failed. Sound i is the i-th address; a null one has no sound.
     */
    fun prepareForHttp(urls: MutableList<String?>, callback: (SoundPoolPlayback) -> Unit) {
        val addresses = urls.toList()
        onMain {
            release()
            val current = generation
            Thread {
                val files = addresses.map { url -> if (url.isNullOrEmpty()) null else download(url) }
                mainHandler.post { if (current == generation) load(files, callback) }
            }.apply { isDaemon = true }.start()
        }
    }

    /** Plays sound [index] of the last prepared list once. */
    fun playSound(index: Int) {
        onMain {
            val pool = soundPool ?: return@onMain
            val soundId = soundIds.getOrElse(index) { 0 }
            if (soundId != 0) streamIds[index] = pool.play(soundId, 1f, 1f, 1, 0, 1f)
        }
    }

    /** Pauses sound [index] if it is playing. */
    fun pause(index: Int) {
        onMain {
            val pool = soundPool ?: return@onMain
            val streamId = streamIds.getOrElse(index) { 0 }
            if (streamId != 0) pool.pause(streamId)
        }
    }

    /** Frees the sounds; a preparation still running is dropped. */
    fun release() {
        onMain {
            generation++
            soundPool?.release()
            soundPool = null
            soundIds = IntArray(0)
            streamIds = IntArray(0)
        }
    }

    private fun load(files: List<File?>, callback: (SoundPoolPlayback) -> Unit) {
        val pool = SoundPool.Builder()
            .setMaxStreams(maxOf(1, files.size))
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build()
            )
            .build()
        soundPool = pool
        soundIds = IntArray(files.size)
        streamIds = IntArray(files.size)
        var pending = files.count { it != null }
        if (pending == 0) {
            callback(this)
            return
        }
        pool.setOnLoadCompleteListener { loaded, sampleId, status ->
            if (loaded !== soundPool) return@setOnLoadCompleteListener
            if (status != 0) Log.w(TAG, "sound $sampleId failed to load ($status)")
            if (--pending == 0) callback(this)
        }
        files.forEachIndexed { i, file ->
            if (file != null) {
                soundIds[i] = pool.load(file.path, 1)
                if (soundIds[i] == 0 && --pending == 0) callback(this)
            }
        }
    }

    /** Fetches [url] into the cache folder (once per address); null if it can't be had. */
    private fun download(url: String): File? {
        val file = File(cacheDir, md5(url))
        if (file.length() > 0) return file
        val part = File(cacheDir, file.name + ".part")
        return try {
            cacheDir.mkdirs()
            val connection = URL(url).openConnection()
            connection.connectTimeout = 15_000
            connection.readTimeout = 30_000
            if (connection is HttpURLConnection && connection.responseCode !in 200..299) {
                Log.w(TAG, "$url answered ${connection.responseCode}")
                connection.disconnect()
                return null
            }
            connection.getInputStream().use { input -> part.outputStream().use { input.copyTo(it) } }
            if (part.renameTo(file)) file else null
        } catch (e: Exception) {
            Log.w(TAG, "cannot download $url", e)
            part.delete()
            null
        }
    }

    private fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    private inline fun onMain(crossinline block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post { block() }
    }

    private companion object {
        const val TAG = "SoundPoolPlayback"
    }
}
