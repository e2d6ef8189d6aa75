/*
 * Callback that takes nothing and does nothing when invoked.
 */
package com.alvenia.ielts.ui.view

internal object AISpokenWidgetTeacherDemonstrationClosure : () -> Unit {
    override fun invoke() {}
}
