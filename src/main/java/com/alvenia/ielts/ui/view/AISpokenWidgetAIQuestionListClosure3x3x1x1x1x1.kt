/*
 * Hides a view by clearing its visibility state, then calls the close callback 300 ms later on the
 * main thread.
 */
package com.alvenia.ielts.ui.view

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class AISpokenWidgetAIQuestionListClosure3x3x1x1x1x1(
    private val visible: MutableState<Boolean>,
    private val close: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        visible.value = false
        // Let the hide animation run before closing
        MainScope().launch {
            // Each call starts a new main-thread coroutine, so calling twice runs close twice.
            delay(300)
            close.invoke()
        }
    }
}
