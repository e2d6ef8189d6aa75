/*
 * Returns the activity's ViewModelStore on each call, so the view models it holds are scoped to
 * that activity.
 */
package com.alvenia.ielts.ui.page

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ListenQuestionInfoActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
