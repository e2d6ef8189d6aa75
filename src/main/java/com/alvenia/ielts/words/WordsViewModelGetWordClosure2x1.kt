/*
 * Switches to the main thread to call playSound(0) on the given SoundPoolPlayback, ignoring the
 * scope argument and suspending the caller until that call returns.
 */
package com.alvenia.ielts.words

import com.lzx.starrysky.playback.SoundPoolPlayback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class WordsViewModelGetWordClosure2x1(
    private val playback: SoundPoolPlayback
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            // 在主线程执行代码
            playback.playSound(0)

        }
    }
}
