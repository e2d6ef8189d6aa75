/*
 * Upload callback for uploadAudio. On success, it sets the item's audio to a remote address built
 * from the key and saves the assessment through the service.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.viewModelScope

import com.alvenia.ielts.bean.IntensiveListenBeanItem
import com.alvenia.ielts.network.QiNiuService

import kotlinx.coroutines.launch

class IntensiveListeningViewModelUploadAudioClosure1x1(
    private val model: IntensiveListeningViewModel,
    private val item: IntensiveListenBeanItem,
    private val keyName: String
) : QiNiuService.UploadCallBack {
    /**
     * Failures are ignored, and nothing is saved.
     */
    override fun onFail(error: String?) {}

    override fun onSuccess(localPath: String, fileName: String) {
        model.viewModelScope.launch {
            item.audio = "https://files.example/$keyName"
            try { model.mService.saveAssess(item) } catch (e: Exception) { }
        }
    }
}
