/*
 * Lets a plain (Any?) -> Unit function be registered as an androidx Observer. onChanged passes
 * each value straight to that function, and hashCode uses the same delegate as equals, keeping the
 * two consistent.
 */
package com.alvenia.ielts.ui.page

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

// Observer wrapper whose equality follows the wrapped function
internal class OralQuestionInfoActivityNewSamAndroidxLifecycleObserverClosure0(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        // Only observers that are also FunctionAdapters compare by delegate, so any other Observer
        // is never equal.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
}
