/*
 * A no-argument callback that resets the shared pigai state to false, the reverse of
 * AISpokenWidgetPage2Closure1x2x1x1x1x1x1.
 */
package com.alvenia.ielts.ui.view

import androidx.compose.runtime.MutableState

internal class AISpokenWidgetPage2Closure1x2x1x1x1x3x1(private val pigai: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        pigai.value = false
    }
}
