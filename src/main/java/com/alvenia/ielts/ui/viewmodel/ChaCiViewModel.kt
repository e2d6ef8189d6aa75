/*
 * Searches words two ways: getWordSearchBean queries the local word database by keyword and posts
 * the matches to wordSearchBeanData, while findByWord asks the server for one word and answers
 * through a callback.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alvenia.ielts.base.BaseViewModel
import com.alvenia.ielts.network.MyHttpCallBack
import com.alvenia.ielts.room.WordDataBase
import com.alvenia.ielts.room.entity.Word
import com.alvenia.ielts.words.bean.BWordBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChaCiViewModel : BaseViewModel() {

    val wordSearchBeanData by lazy { MutableLiveData<List<Word>>() }

    fun getWordSearchBean(keyStr: String,showLoading:Boolean) {
        //从本地数据库按关键字查询单词
        viewModelScope.launch(Dispatchers.IO) {
            var mAppDatabase = WordDataBase.mAppDatabase;
            val list = mAppDatabase.wordDao().getWordList(keyStr);
            wordSearchBeanData.postValue(list)
        }
    }

    fun findByWord(wordStr: String, callBack: MyHttpCallBack<BWordBean>) {
        launchByCallBack({
            mService.findByWord(wordStr)
        },false, callBack);
    }
}
