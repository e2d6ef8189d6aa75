/*
 * Function object that returns whatever owner the wrapped producer yields, calling the producer
 * again on every invoke.
 */
package com.alvenia.ielts.words

import androidx.lifecycle.ViewModelStoreOwner

class WordsDetailsFragmentSpecialInlinedViewModelsDefaultClosure(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner =
        ownerProducer()
}
