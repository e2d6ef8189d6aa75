package com.alvenia.ielts.ui.page

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits every value from [start] up to (excluding) [total], one per second.
 */
internal class ListenQuestionInfoActivityCountDownCoroutinesClosure(
    private val start: Int,
    private val total: Int
) : suspend (FlowCollector<Int>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Int>) {
        // Emits nothing when start >= total; start 0 and total 3 emit 0, 1, 2.
        for (i in start until total) {
            collector.emit(i)
            // The delay follows each emit, so completion comes one second after the last value.
            delay(1000)
        }
    }
}
