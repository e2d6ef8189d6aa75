/*
 * Upload callback for a recorded answer. On success it submits the answer for qid with a URL built
 * from audioKeyName, and on failure it clears the loading flag and shows an upload-failed toast.
 */
package com.alvenia.ielts.ui.page

import com.alvenia.ielts.network.QiNiuService
import com.alvenia.ielts.network.req.UserAnswerSaveReq

class OralQuestionInfoActivityInitListerClosure14x1(
    val activity: OralQuestionInfoActivity,
    val qid: Int,
    val audioKeyName: String
) : QiNiuService.UploadCallBack {
    override fun onSuccess(localPath: String, fileName: String) {
        val audioUrl = "https://file.example/$audioKeyName"
        // Integer division by 1000 truncates, so a rangeTime of 2500 is sent as 2.
        activity.mViewModel.userAnswerSave(UserAnswerSaveReq(qid, audioUrl, activity.rangeTime.toLong() / 1000))
    }

    override fun onFail(error: String) {
        activity.mViewModel.loadingStatus.value = false
        activity.showToast("文件上传失败")
    }
}
