/*
 * Handles the outcome of uploading a recorded answer: on success it saves the answer with the
 * question id, file URL and duration, and on failure it clears loading status and shows an
 * upload-failed toast.
 */
package com.alvenia.ielts.ui.page

import com.alvenia.ielts.network.QiNiuService
import com.alvenia.ielts.network.req.UserAnswerSaveReq

class OralQuestionInfoActivityNewInitListerClosure16x1 internal constructor(
    private val activity: OralQuestionInfoActivityNew,
    private val qid: Int,
    private val keyName: String
) : QiNiuService.UploadCallBack {
    override fun onSuccess(localPath: String?, fileName: String?) {
        val urlKey: String = "https://files.example/$keyName"
        // Duration is sent in seconds
        activity.mViewModel.userAnswerSave(UserAnswerSaveReq(qid, urlKey, activity.rangeTime.toLong() / 1000))
    }

    override fun onFail(error: String?) {
        activity.mViewModel.loadingStatus.value = false
        activity.showToast("文件上传失败")
    }
}
