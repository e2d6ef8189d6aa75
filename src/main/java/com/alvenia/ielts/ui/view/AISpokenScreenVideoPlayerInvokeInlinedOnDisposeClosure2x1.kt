/*
 * Cleanup for a disposable effect leaving composition: it detaches the lifecycle observer and then
 * releases the ExoPlayer.
 */
package com.alvenia.ielts.ui.view

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.ExoPlayer

class AISpokenScreenVideoPlayerInvokeInlinedOnDisposeClosure2x1(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
    private val exoPlayer: ExoPlayer
) : DisposableEffectResult{

    override fun dispose() {
        // The observer is removed first, so lifecycle events no longer reach the player once it is
        // released.
        lifecycleOwner.lifecycle.removeObserver(observer)
        exoPlayer.release()
    }
}
