package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.ViewModel

/**
 * 解析
 */
class AnalysisViewModel : ViewModel() {

}
