/*
 * Loads the lists for the collection pages. Each method calls the shared service through
 * BaseViewModel.launch, and the result lands in one LiveData for the page to observe. collectList
 * serves both the favourites and the mistake book, chosen by its type argument.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvenia.ielts.base.BaseViewModel
import com.alvenia.ielts.bean.CollectionBean
import com.alvenia.ielts.bean.JtCollectionBean
import com.alvenia.ielts.bean.ListenCollectionBean

class MyCollectionViewModel : BaseViewModel() {

    // 收藏 / 错题本的分类（名称、数量、题型）
    val mCollectionBeans = MutableLiveData<ArrayList<CollectionBean>?>()

    // 精听收藏
    val mJtCollectionBeans = MutableLiveData<ArrayList<JtCollectionBean>?>()

    // 听力收藏
    val mListenCollectionBeans = MutableLiveData<ArrayList<ListenCollectionBean>?>()

    /** type：1 收藏，2 错题本 */
    fun collectList(type: Int) {
        launch({ mService.collectList(type) }, mCollectionBeans, false)
    }

    fun attentivelyCollectList() {
        launch({ mService.attentivelyCollectList() }, mJtCollectionBeans)
    }

    fun listenCollectList() {
        launch({ mService.listenCollectList() }, mListenCollectionBeans)
    }
}
