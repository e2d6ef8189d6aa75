/*
 * Writes a download's response body to disk and reports through dto.callback. onProgress fires
 * whenever the whole-percent value changes; afterwards onSuccess receives the file. If any step
 * throws, the partial file is deleted and onFailure is called instead.
 */
package com.alvenia.ielts.network

import com.alvenia.ielts.bean.DownloadDTO
import java.io.File

object DownloadFileUtil {

    /** 把响应体写到 dto.filepath/dto.filename，边写边报进度，结束时回调成功或失败 */
    fun download(dto: DownloadDTO) {
        val file = File(dto.filepath, dto.filename)
        try {
            file.parentFile?.mkdirs()
            val total = dto.body.contentLength()
            dto.body.byteStream().use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    var written = 0L
                    // Starts at -1, so the first chunk's percentage counts as a change and is
                    // reported.
                    var progress = -1
                    while (true) {
                        val read = input.read(buffer)
                        if (read == -1) break
                        output.write(buffer, 0, read)
                        written += read
                        // Skipped when contentLength is -1 (unknown) or 0. Otherwise progress is
                        // reported only on change: 5,000 of 200,000 bytes gives 2.
                        if (total > 0 && (written * 100 / total).toInt() != progress) {
                            progress = (written * 100 / total).toInt()
                            dto.callback.onProgress(progress)
                        }
                    }
                }
            }
            dto.callback.onSuccess(file)
        } catch (e: Exception) {
            file.delete()
            dto.callback.onFailure(e)
        }
    }
}
