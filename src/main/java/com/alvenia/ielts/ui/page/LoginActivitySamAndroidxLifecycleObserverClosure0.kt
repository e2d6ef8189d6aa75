/*
 * Wraps a Kotlin function as a LiveData Observer. Equality and hashing come from the wrapped
 * function, so two wrappers around the same function count as the same observer.
 */
package com.alvenia.ielts.ui.page

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LoginActivitySamAndroidxLifecycleObserverClosure0(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        // Any other Observer that also exposes a function delegate compares equal when both
        // delegates are equal.
        return if (other is Observer<*> && other is FunctionAdapter) functionDelegate == other.functionDelegate else false
    }

    override fun getFunctionDelegate(): Function<*> =
        function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
