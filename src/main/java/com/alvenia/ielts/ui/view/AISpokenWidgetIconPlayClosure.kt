/*
 * No-op callback that takes an Int and ignores it.
 */
package com.alvenia.ielts.ui.view

internal object AISpokenWidgetIconPlayClosure : (Int) -> Unit {
    override fun invoke(it: Int) = Unit
}
