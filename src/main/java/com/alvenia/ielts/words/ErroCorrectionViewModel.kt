/*
 * Sends an error-correction report for a word as a multipart request through mService, with each
 * string wrapped as its own request body. launch runs the call and posts the outcome to mHelpData.
 * Two overloads differ only in whether a file part is attached.
 */
package com.alvenia.ielts.words

import androidx.lifecycle.MutableLiveData
import com.alvenia.ielts.base.BaseViewModel
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class ErroCorrectionViewModel: BaseViewModel() {

    val mHelpData = MutableLiveData<Any>()
    /**
     * The file goes as a part named "file" under its own file name. It is passed first, followed
     * by the text, typeStr, wordHead and wId bodies in that order.
     */
    fun uploadErroCorrection(file: File, text: String,typeStr:String,wordHead:String,wId:String){
        val requestFile: RequestBody = file.asRequestBody("application/otcet-stream".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("file",file.name,requestFile)
        val typeStrBody: RequestBody = typeStr.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val wordHeadBody: RequestBody = wordHead.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val wIdBody: RequestBody = wId.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val requestBody = text.toRequestBody("multipart/form-data".toMediaTypeOrNull())

        launch({
            mService.uploadErroCorrection(body,requestBody,typeStrBody,wordHeadBody,wIdBody)
        },mHelpData)
    }

    /**
     * This overload sends the same report without an attachment. The four text bodies keep the
     * same order as in the file variant.
     */
    fun uploadErroCorrection(text: String,typeStr:String,wordHead:String,wId:String){

        val typeStrBody: RequestBody = typeStr.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val wordHeadBody: RequestBody = wordHead.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val wIdBody: RequestBody = wId.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val requestBody = text.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        launch({
            mService.uploadErroCorrection(requestBody,typeStrBody,wordHeadBody,wIdBody)
        },mHelpData)
    }
}
