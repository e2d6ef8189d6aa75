/*
 * Adapts a plain Kotlin function to a LiveData Observer, with onChanged passing each value
 * straight to the wrapped function. Through FunctionAdapter it exposes that function as its
 * delegate, and hashCode is taken from the delegate so it stays consistent with equals.
 */
package com.alvenia.ielts.ui.page

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class OralQuestionInfoActivitySamAndroidxLifecycleObserverClosure0(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> =
        function

    override fun onChanged(value: Any?) {
        function(value)
    }

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        // Any Observer that also implements FunctionAdapter can match, not only this class, and a
        // null other falls through to false.
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
