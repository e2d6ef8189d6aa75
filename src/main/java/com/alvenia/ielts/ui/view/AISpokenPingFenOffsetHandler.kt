/*
 * For any offset, this first hides the rating view through setPingFenVisible. It then runs close
 * 300 milliseconds later on the main thread, so the view is hidden before it closes.
 */
package com.alvenia.ielts.ui.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AISpokenPingFenOffsetHandler(
    private val visibleDelegate: MutableState<Boolean>,
    private val close: () -> Unit
) : (Offset) -> Unit by {
    setPingFenVisible(visibleDelegate, false)
    MainScope().launch {
        delay(300)
        close()
    }
}
