/*
 * Adapts a plain Kotlin function to the androidx Observer interface, so LiveData can call it
 * through onChanged. FunctionAdapter exposes the wrapped function, so equality and hashing follow
 * it.
 */
package com.alvenia.ielts.ui.page

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class IntensiveListeningActivitySamAndroidxLifecycleObserverClosure0<T>(private val function:(t: T)-> Unit):Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    // Two wrappers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
    }

    override fun hashCode(): Int {
        // Hashes the same function that equals compares, so equal wrappers always give equal hash
        // codes.
        return getFunctionDelegate().hashCode()
    }

}
