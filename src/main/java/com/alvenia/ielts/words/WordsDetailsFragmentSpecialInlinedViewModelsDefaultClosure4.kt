/*
 * Picks the ViewModel factory: the owner's own default factory when the owner provides one,
 * otherwise the fragment's default factory, so a plain ViewModelStoreOwner still gets a factory.
 */
package com.alvenia.ielts.words

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class WordsDetailsFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        ?: fragment.defaultViewModelProviderFactory
}
