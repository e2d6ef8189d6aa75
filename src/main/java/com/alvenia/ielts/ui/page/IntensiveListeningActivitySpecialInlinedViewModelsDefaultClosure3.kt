/*
 * Produces the CreationExtras used to create a ViewModel. A supplied extras producer wins when it
 * exists and returns non-null, and otherwise the activity's defaults are used.
 */
package com.alvenia.ielts.ui.page

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class IntensiveListeningActivitySpecialInlinedViewModelsDefaultClosure3(private val extrasProducer: (() -> CreationExtras?)?,private val activity: ComponentActivity):()-> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
