/*
 * Blocks whatever thread runs it for one second with Thread.sleep instead of suspending.
 */
package com.alvenia.ielts.words

import kotlinx.coroutines.CoroutineScope

internal class WordsViewModelSaveRecordClosure1x1 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        Thread.sleep(1000L)

    }
}
