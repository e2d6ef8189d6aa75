/*
 * Wraps a no-argument function as a suspend block that takes a scope and ignores it.
 */
package com.alvenia.ielts.words

import kotlinx.coroutines.CoroutineScope

internal class SuiShenTingViewModelGetDefaultDataClosure1x1(
        private val method:()->Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        method()
    }
}
