/*
 * Builds multipart request bodies for a help submission and hands the upload call to the inherited
 * launch helper, with mHelpData as the success target for both overloads. The two uploadHelp
 * overloads differ only in whether a file part is attached; both send text and jx as separate
 * parts.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvenia.ielts.base.BaseViewModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class HelpViewModel: BaseViewModel() {
    val mHelpData = MutableLiveData<Any>()
    fun uploadHelp(file: File,text:String,jx:String){
        val requestFile: RequestBody = RequestBody.create("application/otcet-stream".toMediaTypeOrNull(), file)
        // The file goes in the form field named file, using file.name as the part's filename.
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        val userId = RequestBody.create("multipart/form-data".toMediaTypeOrNull(),jx)
        val description = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), text)
        launch(
            block = {
                mService.uploadHelp(body, description,userId)
            },
            success = mHelpData
        )
    }

    fun uploadHelp(text:String,jx:String){
        val userId = RequestBody.create("multipart/form-data".toMediaTypeOrNull(),jx)
        val description = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), text)
        launch(
            block = {
                mService.uploadHelp(description,userId)
            },
            success = mHelpData
        )
    }
}
