/*
 * Returns the activity's default ViewModelProvider.Factory on every call, read from the activity
 * each time rather than cached.
 */
package com.alvenia.ielts.ui.page

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ListenQuestionInfoActivitySpecialInlinedViewModelsDefaultClosure(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
