/*
 * Runs the optional onFinish callback when invoked, ignoring both the collector and any error
 * passed.
 */
package com.alvenia.ielts.ui.page

import kotlinx.coroutines.flow.FlowCollector

internal class ListenQuestionInfoActivityCountDownCoroutinesClosure3(
    private val onFinish: (() -> Unit)?
) : suspend (FlowCollector<Int>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Int>, e: Throwable?) {
        onFinish?.invoke()
    }
}
