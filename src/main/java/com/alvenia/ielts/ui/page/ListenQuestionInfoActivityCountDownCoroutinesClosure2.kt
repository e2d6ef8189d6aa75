/*
 * Runs the optional onStart callback when invoked and emits nothing to the collector.
 */
package com.alvenia.ielts.ui.page

import kotlinx.coroutines.flow.FlowCollector

internal class ListenQuestionInfoActivityCountDownCoroutinesClosure2(
    private val onStart: (() -> Unit)?
) : suspend (FlowCollector<Int>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Int>) {
        onStart?.invoke()
    }
}
