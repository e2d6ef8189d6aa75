/*
 * Passes each received integer unchanged to the onTick callback.
 */
package com.alvenia.ielts.ui.page

internal class ListenQuestionInfoActivityCountDownCoroutinesClosure4(
    private val onTick: (Int) -> Unit
) : suspend (Int) -> Unit {
    override suspend fun invoke(i: Int) {
        onTick.invoke(i)
    }
}
