/*
 * Supplies creation extras for a ViewModel, taking them from the optional producer when one is
 * given.
 */
package com.alvenia.ielts.ui.page

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class LoginActivitySpecialInlinedViewModelsDefaultClosure3(val extrasProducer: (() -> CreationExtras)?, val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The activity's default extras are used only when extrasProducer is null.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
