/*
 * Identity function on Int: invoke hands back whatever value it receives, unchanged.
 */
package com.alvenia.ielts.ui.view

internal object AISpokenWidgetPingFenClosure6x2 : (Int) -> Int {
    override fun invoke(value: Int): Int = value
}
