/*
 * Turns a list index into a key by passing the index and the bean at that index to the key
 * function.
 */
package com.alvenia.ielts.ui.view

import com.alvenia.ielts.bean.SpokenQuestionInfoBean

class AISpokenWidgetAIQuestionListInvokeInlinedItemsIndexedDefaultClosure3x3x1x2x1(
    private val key: (Int, Any?) -> Any?,
    private val items: List<SpokenQuestionInfoBean>,
) : (Int) -> Any? {
    /**
     * An index outside the list throws from items[index].
     */
    override fun invoke(index: Int) = key(index, items[index])
}
