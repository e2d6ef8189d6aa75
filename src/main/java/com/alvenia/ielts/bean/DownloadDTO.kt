/*
 * Carries a download's response body, target file name and path, and a callback for progress,
 * success or failure.
 */
package com.alvenia.ielts.bean

import java.io.File

import okhttp3.ResponseBody

data class DownloadDTO(
    val filename: String,
    val filepath: String,
    val body: ResponseBody,
    val callback: DownloadCallback
) {
    interface DownloadCallback {
        fun onProgress(progress: Int)

        // 下载成功的回调
        fun onSuccess(file: File)

        // 下载失败回调
        fun onFailure(e: java.lang.Exception)
    }
}
