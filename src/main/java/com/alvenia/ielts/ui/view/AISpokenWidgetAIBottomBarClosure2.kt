/*
 * No-op callback that takes no arguments and returns Unit.
 */
package com.alvenia.ielts.ui.view

internal object AISpokenWidgetAIBottomBarClosure2 : () -> Unit {
    override fun invoke() = Unit
}
