/*
 * Returns the activity's ViewModelStore when invoked, so ViewModels are held in that activity's
 * store.
 */
package com.alvenia.ielts.ui.page

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class IntensiveListeningActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity):()-> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
