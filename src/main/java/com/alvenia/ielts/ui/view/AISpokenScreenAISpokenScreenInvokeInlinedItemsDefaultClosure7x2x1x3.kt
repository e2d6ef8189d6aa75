/*
 * Turns a per-item contentType function into an index-based one by applying it to items[index]; an
 * out-of-range index throws.
 */
package com.alvenia.ielts.ui.view

class AISpokenScreenAISpokenScreenInvokeInlinedItemsDefaultClosure7x2x1x3(private val contentType: Function1<Any?, Any>, private val items: MutableList<Any>) :
    Function1<Int, Any?>{

    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
