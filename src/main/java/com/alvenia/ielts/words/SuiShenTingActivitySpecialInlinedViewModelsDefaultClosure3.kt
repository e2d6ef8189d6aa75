package com.alvenia.ielts.words

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies CreationExtras for a ViewModel. A given producer wins over the Activity's defaults, and
 * both are read on each call.
 */
class SuiShenTingActivitySpecialInlinedViewModelsDefaultClosure3(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Extras can come from the extras producer passed into by-viewModels, or from the Activity
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
