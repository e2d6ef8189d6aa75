/*
 * Runs as a background WorkManager job that pauses StarrySky playback and then always reports
 * success.
 */
package com.alvenia.ielts.words

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.lzx.starrysky.StarrySky
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MyWorker(val context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        // CoroutineWorker does its work off the main thread by default, so the player call is
        // switched to the main dispatcher first.
        withContext(Dispatchers.Main){
            StarrySky.with().pauseMusic()
        }
        return Result.success()
    }
}
