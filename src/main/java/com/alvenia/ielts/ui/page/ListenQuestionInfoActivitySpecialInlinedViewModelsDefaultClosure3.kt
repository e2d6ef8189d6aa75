/*
 * Supplies creation extras for a view model from the optional producer, and falls back to the
 * activity's defaults when there is no producer or it returns null.
 */
package com.alvenia.ielts.ui.page

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ListenQuestionInfoActivitySpecialInlinedViewModelsDefaultClosure3(
        private val extrasProducer: (() -> CreationExtras?)?,
        private val activity: ComponentActivity
) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
