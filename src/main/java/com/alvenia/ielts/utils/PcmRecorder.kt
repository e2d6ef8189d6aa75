/*
 * Records microphone audio as 16 kHz mono 16-bit PCM on one background thread and plays PCM from a
 * file or URL on another. startRecording starts the reader thread, which queues a copy of each
 * chunk it reads until stopRecording clears the volatile flag. getCachedData drains the queue into
 * one array, so each call returns only what was recorded since the call before. The queue is
 * concurrent, so the reader thread and the caller can use it at the same time.
 */
package com.alvenia.ielts.utils

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRecord
import android.media.AudioTrack
import android.media.MediaRecorder
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.net.URL
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.concurrent.thread

// 16kHz 单声道 16 位 PCM：录音线程把读到的数据缓存起来，getCachedData 取走目前为止的全部
class PcmRecorder {
    private val cache = ConcurrentLinkedQueue<ByteArray>()

    @Volatile
    private var recording = false

    @SuppressLint("MissingPermission")
    fun startRecording() {
        // A start while the flag is still set is ignored.
        if (recording) return
        recording = true
        thread(name = "PcmRecorder") {
            // The buffer is at least 3200 bytes, which is 100 ms of 16000 two-byte samples; this
            // floor also covers an error code returned by getMinBufferSize.
            val size = maxOf(AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, ENCODING), 3200)
            val record = AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO, ENCODING, size)
            val buffer = ByteArray(size)
            record.startRecording()
            while (recording) {
                val n = record.read(buffer, 0, size)
                // The buffer is reused for every read, so each chunk is copied at its read length.
                if (n > 0) cache.add(buffer.copyOf(n))
            }
            record.stop()
            record.release()
        }
    }

    fun stopRecording() {
        recording = false
    }

    // 没有新数据时返回 null
    fun getCachedData(): ByteArray? {
        if (cache.isEmpty()) return null
        val out = ByteArrayOutputStream()
        while (true) out.write(cache.poll() ?: break)
        return out.toByteArray()
    }

    // 播放网络或本地的 PCM 文件
    fun playPcmFile(path: String) {
        thread(name = "PcmPlayer") {
            val size = maxOf(AudioTrack.getMinBufferSize(RATE, AudioFormat.CHANNEL_OUT_MONO, ENCODING), 3200)
            val track = AudioTrack(AudioManager.STREAM_MUSIC, RATE, AudioFormat.CHANNEL_OUT_MONO, ENCODING, size, AudioTrack.MODE_STREAM)
            try {
                (if (path.startsWith("http")) URL(path).openStream() else FileInputStream(path)).use { input ->
                    track.play()
                    val buffer = ByteArray(size)
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        track.write(buffer, 0, n)
                    }
                }
            } catch (e: Exception) {
                Logger.e("PcmRecorder", "play $path failed: $e")
            } finally {
                track.release()
            }
        }
    }

    private companion object {
        const val RATE = 16000
        const val ENCODING = AudioFormat.ENCODING_PCM_16BIT
    }
}
