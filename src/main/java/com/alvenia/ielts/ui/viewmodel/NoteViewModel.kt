/*
 * Loads, saves, deletes and lists notes on speaking questions through the shared service, and
 * publishes each result in its own LiveData for the page to observe.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvenia.ielts.base.BaseViewModel
import com.alvenia.ielts.bean.NoteBean
import com.alvenia.ielts.bean.SaveNoteBean
import com.alvenia.ielts.network.MyHttpCallBack
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class NoteViewModel : BaseViewModel() {

    // 某道口语题的笔记（还没有笔记时内容为空）
    val noteBean = MutableLiveData<NoteBean>()

    // 笔记列表
    val noteList = MutableLiveData<ArrayList<NoteBean>>()

    val saveData = MutableLiveData<Any?>()
    val deleteData = MutableLiveData<Any?>()

    fun getNote(spokenId: Int) {
        launchByCallBack({ mService.getNote(spokenId) }, false, object : MyHttpCallBack<NoteBean> {
            override fun onSuccess(data: NoteBean?) {
                // A null reply becomes an empty note tied to spokenId, so observers always receive
                // a bean for that question.
                noteBean.value = data ?: NoteBean("", "", "", 0, "", "", spokenId, "", "", "", 0)
            }
        })
    }

    fun saveNote(saveNoteBean: SaveNoteBean) {
        launch({ mService.saveNote(saveNoteBean) }, saveData, false)
    }

    fun deleteNote(noteId: Int) {
        // The id is sent as a JSON body, for example {"id":42}, not as a query value.
        val body = JSONObject().put("id", noteId).toString().toRequestBody("application/json".toMediaTypeOrNull())
        launch({ mService.deleteNote(body) }, deleteData, false)
    }

    /** tag：1 Part1，2 Part2&3 */
    fun getNoteList(tag: Int) {
        launch({ mService.getNoteList(tag) }, noteList)
    }
}
