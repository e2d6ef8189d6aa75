/*
 * Works as a no-argument callback that hides a view by setting visibleDelegate to false, then,
 * after a 300 ms delay on the main thread, calls close, passes 2 to onAiPlay and stops the
 * AppPlayer instance.
 */
package com.alvenia.ielts.ui.view

import androidx.compose.runtime.MutableState
import com.alvenia.ielts.utils.AppPlayer
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AISpokenWidgetTeacherDemonstrationClosure3x3x1x1x3x1(
    private val visibleDelegate: MutableState<Boolean>,
    private val close: () -> Unit,
    private val onAiPlay: (Int) -> Unit,
) : () -> Unit {
    override operator fun invoke() {
        visibleDelegate.value = false
        MainScope().launch {
            // Let the hide animation run before closing
            delay(300)
            close.invoke()
            onAiPlay.invoke(2)
            AppPlayer.instance().stop()
        }
    }
}
