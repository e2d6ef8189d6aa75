/*
 * Requests an image URL response through the base launch helper and delivers it to observers
 * through imgUrl.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvenia.ielts.base.BaseViewModel
import com.alvenia.ielts.bean.RegisterResponse

class RegisterMaterialsViewModel :BaseViewModel(){
    val imgUrl=MutableLiveData<RegisterResponse>()
    fun getImage(){
        launch({mService.getImgUrl()},imgUrl,true)
    }
}
