/*
 * Identity mapping on Int: it returns its argument unchanged.
 */
package com.alvenia.ielts.ui.view

internal object AISpokenWidgetAIQuestionListClosure3x2 : (Int) -> Int {
    override fun invoke(it: Int) = it
}
