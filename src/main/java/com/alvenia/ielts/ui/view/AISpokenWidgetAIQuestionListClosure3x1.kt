/*
 * Identity mapping on Int: it returns its argument unchanged.
 */
package com.alvenia.ielts.ui.view

internal object AISpokenWidgetAIQuestionListClosure3x1 : (Int) -> Int {
    override fun invoke(it: Int) = it
}
