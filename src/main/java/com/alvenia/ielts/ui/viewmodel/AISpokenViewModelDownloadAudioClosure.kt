/*
 * Works as an OkHttp callback that saves a download to destFile and reports each outcome through
 * onComplete. Success gives (true, absolute path) once the body is copied. A network failure, a
 * non-success status, a missing body or an I/O error while writing gives (false, a message).
 */
package com.alvenia.ielts.ui.viewmodel

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

// 网络请求回调
class AISpokenViewModelDownloadAudioClosure(
    private val onComplete: (Boolean, String?) -> Unit,
    private val destFile: File
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        onComplete(false, e.message)
    }

    override fun onResponse(call: Call, response: Response) {
        if (!response.isSuccessful) {
            onComplete(false, "Failed to download: ${response.code}")
            return
        }

        // 保存音频到本地
        response.body?.let { body ->
            try {
                val input = body.byteStream()
                val output = FileOutputStream(destFile)
                input.use { inputStream ->
                    output.use { outputStream ->
                        inputStream.copyTo(outputStream)
                    }
                }
                // This line is reached only after both use blocks have closed their streams, so
                // the file is fully written when its path is reported.
                onComplete(true, destFile.absolutePath)
            } catch (e: IOException) {
                e.printStackTrace()
                onComplete(false, e.message)
            }
        } ?: onComplete(false, "Response body is null")
    }

}
