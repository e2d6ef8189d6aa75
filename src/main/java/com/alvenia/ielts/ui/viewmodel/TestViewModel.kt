/*
 * A view model with no members beyond BaseViewModel's.
 */
package com.alvenia.ielts.ui.viewmodel

import com.alvenia.ielts.base.BaseViewModel

class TestViewModel : BaseViewModel()
