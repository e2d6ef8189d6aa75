/*
 * Adapts a plain function to a LiveData Observer and passes each changed value, possibly null,
 * straight to it. Equality and hash code follow the wrapped function, so two adapters around the
 * same function count as the same observer.
 */
package com.alvenia.ielts.ui.page

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * [Observer] adapter around [function]; two adapters are equal when they wrap equal functions.
 */
internal class ListenQuestionInfoActivitySamAndroidxLifecycleObserverClosure0<T>(
    private val function: (T?) -> Unit
) : Observer<T?>, FunctionAdapter {
    override fun onChanged(value: T?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
