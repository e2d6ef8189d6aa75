/*
 * Downloads an mp3 for a chosen list item and tells a fragment when the download ends. execute
 * fetches the response body from fileUrl through the service. It then packs that body, a file name
 * made from the item's part plus ".mp3", the target directory and a callback into a DownloadDTO,
 * and hands it to DownloadFileUtil. The notify function gets the item and its list position on
 * both success and failure, so the receiver has to check the file itself to tell the two apart.
 */
package com.alvenia.ielts.ui.fragments

import com.alvenia.ielts.bean.ChildrenBean
import com.alvenia.ielts.bean.DownloadDTO
import com.alvenia.ielts.network.ApiService
import com.alvenia.ielts.network.DownloadFileUtil
import com.alvenia.ielts.network.MyHttpManager
import com.alvenia.ielts.utils.Logger
import java.io.File

internal class DownloadFileRequest(
    private val clickBean: ChildrenBean,
    private val questionSavePath: String,
    private val fileUrl: String?,
    private val notify: (ChildrenBean, Int) -> Unit,
    private val index: Int
) : MyHttpManager {
    /**
     * Both secondary constructors bind notify to the given fragment's notifyDowloadStatue, so
     * either fragment type can be passed directly.
     */
    constructor(clickBean: ChildrenBean, questionSavePath: String, fileUrl: String?, fragment: ModeReadlInfoFragment, index: Int) :
            this(clickBean, questionSavePath, fileUrl, fragment::notifyDowloadStatue, index)
    constructor(clickBean: ChildrenBean, questionSavePath: String, fileUrl: String?, fragment: ModelInfoFragment, index: Int) :
            this(clickBean, questionSavePath, fileUrl, fragment::notifyDowloadStatue, index)

    override suspend fun execute(service: ApiService) {
        val fileName = clickBean.part + ".mp3"
        val savePath = questionSavePath
        // fileUrl must be non-null here; the `!!` throws NullPointerException before any request
        // is made.
        val body = service.downloadFile(fileUrl!!)
        val dto = DownloadDTO(fileName, savePath, body, object :
            DownloadDTO.DownloadCallback {
            override fun onSuccess(file: File) {
                Logger.e("onProgress-》onSuccess")
                notify(clickBean, index)
            }

            override fun onProgress(progress: Int) {
                Logger.e("onProgress-》$progress")
            }

            override fun onFailure(e: Exception) {
                e.printStackTrace()
                // Failure calls notify exactly as success does, so the row stops waiting either
                // way.
                notify(clickBean, index)
                Logger.e("notifyDowloadStatue:onFailure${e.printStackTrace()}")
            }
        })
        DownloadFileUtil.download(dto)
    }

}
