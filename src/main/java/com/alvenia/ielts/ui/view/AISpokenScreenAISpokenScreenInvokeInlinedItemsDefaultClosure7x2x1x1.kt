/*
 * A function that ignores its argument and always returns null.
 */
package com.alvenia.ielts.ui.view

object AISpokenScreenAISpokenScreenInvokeInlinedItemsDefaultClosure7x2x1x1 : Function1<Any?, Void?>{

    override fun invoke(p1: Any?): Void? {
        return null
    }
}
