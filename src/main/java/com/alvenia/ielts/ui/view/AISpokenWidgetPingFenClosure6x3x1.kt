/*
 * No-argument callback whose invoke does nothing, for places that need an empty action.
 */
package com.alvenia.ielts.ui.view

internal object AISpokenWidgetPingFenClosure6x3x1 : () -> Unit {
    override fun invoke() {}
}
