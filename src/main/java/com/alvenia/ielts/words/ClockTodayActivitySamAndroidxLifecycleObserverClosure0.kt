/*
 * Adapts a plain Kotlin function to a LiveData Observer. Equality and hashing go by the wrapped
 * function, so two adapters around the same function count as the same observer.
 */
package com.alvenia.ielts.words

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ClockTodayActivitySamAndroidxLifecycleObserverClosure0<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
