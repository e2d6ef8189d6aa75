/*
 * A coroutine exception handler registered under the given key, which logs each uncaught exception
 * at debug level with an empty tag and does nothing else with it.
 */
package com.alvenia.ielts.words

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class WordsViewModelSpecialInlinedCoroutineExceptionHandlerClosure(
    key: CoroutineExceptionHandler.Key
) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.d("", "Caught exception: $exception")
    }
}
