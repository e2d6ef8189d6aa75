/*
 * Int function that returns its argument untouched.
 */
package com.alvenia.ielts.ui.view

internal object AISpokenWidgetTeacherDemonstrationClosure3x1 : (Int) -> Int {
    override fun invoke(value: Int): Int = value
}
