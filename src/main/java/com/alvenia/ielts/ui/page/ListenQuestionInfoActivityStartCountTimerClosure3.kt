/*
 * Single shared callback whose invoke does nothing.
 */
package com.alvenia.ielts.ui.page

internal object ListenQuestionInfoActivityStartCountTimerClosure3 : () -> Unit {
    override fun invoke() { }
}
