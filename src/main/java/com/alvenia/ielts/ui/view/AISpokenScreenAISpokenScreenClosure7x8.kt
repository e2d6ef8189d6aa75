/*
 * A zero-argument callback whose invocation does nothing.
 */
package com.alvenia.ielts.ui.view

object AISpokenScreenAISpokenScreenClosure7x8 : Function0<Unit>{

    override fun invoke() {
    }
}
