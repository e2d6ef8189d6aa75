/*
 * Suspending action that animates the pager to a fixed page index; the scope argument is not used.
 */
package com.alvenia.ielts.ui.view

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

internal class AISpokenWidgetCustomHeaderClosure2x1x1(
    private val pagerState: PagerState,
    private val index: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(index)
    }
}
