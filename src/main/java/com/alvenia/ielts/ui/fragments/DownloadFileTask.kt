/*
 * Downloads one item's audio into questionSavePath, named after its part plus ".mp3", and reports
 * the result to the fragment for the given list position. execute asks ApiService for the file and
 * bundles the response, name, folder and a callback into a DownloadDTO. It then hands that to
 * DownloadFileUtil.download. Progress is only logged, while both success and failure call
 * notifyDowloadStatue.
 */
package com.alvenia.ielts.ui.fragments

import com.alvenia.ielts.bean.ChildrenBean
import com.alvenia.ielts.bean.DownloadDTO
import com.alvenia.ielts.network.ApiService
import com.alvenia.ielts.network.DownloadFileUtil
import com.alvenia.ielts.network.MyHttpManager
import com.alvenia.ielts.utils.Logger
import java.io.File

/**
 * 下载文件任务
 */
class DownloadFileTask(
    private val clickBean: ChildrenBean,
    private val questionSavePath: String,
    private val fileUrl: String?,
    private val fragment: ModelInfoFragment,
    private val position: Int
) : MyHttpManager {

    override suspend fun execute(apiService: ApiService) {
        // The request is made while building the DTO, so a null fileUrl throws a
        // NullPointerException at the !! before any callback can run.
        val dto = DownloadDTO(
            clickBean.part + ".mp3",
            questionSavePath,
            apiService.downloadFile(fileUrl!!),
            object : DownloadDTO.DownloadCallback {
                override fun onProgress(progress: Int) {
                    Logger.e("onProgress-》" + progress)
                }

                override fun onSuccess(file: File) {
                    Logger.e("onProgress-》onSuccess")
                    fragment.notifyDowloadStatue(clickBean, position)
                }

                // On failure the fragment gets the same notifyDowloadStatue call as on success,
                // with the same bean and position.
                override fun onFailure(e: Exception) {
                    e.printStackTrace()
                    fragment.notifyDowloadStatue(clickBean, position)
                    Logger.e("notifyDowloadStatue:onFailure" + e.printStackTrace())
                }

            })
        DownloadFileUtil.download(dto)
    }

}
