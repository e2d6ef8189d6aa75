/*
 * No-op callback that takes no arguments and returns Unit.
 */
package com.alvenia.ielts.ui.view

internal object AISpokenWidgetAIAnswerViewClosure : () -> Unit {
    override fun invoke() = Unit
}
