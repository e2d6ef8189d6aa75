/*
 * A zero-argument callback whose invocation does nothing.
 */
package com.alvenia.ielts.ui.view

object AISpokenScreenLookPingGuClosure : Function0<Unit>{

    override fun invoke() {
    }
}
