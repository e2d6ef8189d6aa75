/*
 * Supplies the ViewModelStore of the lazily resolved owner; reading the Lazy value resolves the
 * owner only on its first use.
 */
package com.alvenia.ielts.words

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class WordsDetailsFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        ownerDelegate.value.viewModelStore
}
