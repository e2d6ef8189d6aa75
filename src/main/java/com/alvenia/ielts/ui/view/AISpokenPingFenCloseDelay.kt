/*
 * Suspending block that waits 300 milliseconds and then runs close, whatever scope it is given.
 */
package com.alvenia.ielts.ui.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AISpokenPingFenCloseDelay(
    private val close: () -> Unit
) : suspend (CoroutineScope) -> Unit by {
    delay(300)
    close()
}
