/*
 * Pass-through Int mapping: the result always equals the input.
 */
package com.alvenia.ielts.ui.view

internal object AISpokenWidgetTeacherDemonstrationClosure3x2 : (Int) -> Int {
    override fun invoke(value: Int): Int = value
}
