/*
 * Detaches a lifecycle observer from its owner when the Compose disposable effect returning this
 * result leaves composition.
 */
package com.alvenia.ielts.ui.view

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class AISpokenScreenVideoPlayerInvokeInlinedOnDisposeClosure2x1(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    /**
     * Removes the same observer instance that was registered, so it gets no further lifecycle
     * events.
     */
    override fun dispose() = lifecycleOwner.lifecycle.removeObserver(observer)
}
