/*
 * Loads a grouped list of saved new words into LiveData, flattens those groups into header and
 * child rows for a sectioned list, counts the words, deletes words by id and fetches one word's
 * details. List and delete results are posted to mwordNewList and mdelWordNew through launch,
 * while word details go straight to the caller's MyHttpCallBack.
 */
package com.alvenia.ielts.words

import androidx.lifecycle.MutableLiveData
import com.alvenia.ielts.base.BaseViewModel
import com.alvenia.ielts.bean.OriginalSection
import com.alvenia.ielts.network.MyHttpCallBack
import com.alvenia.ielts.words.bean.BWordBean
import com.alvenia.ielts.words.bean.NewWordListBean

class NewWordViewModel : BaseViewModel() {
    val mwordNewList by lazy { MutableLiveData<ArrayList<NewWordListBean>>() }
    val mdelWordNew by lazy { MutableLiveData<Any>() }

    fun wordNewList() {
        launch({ mService.wordNewList() }, mwordNewList, true)
    }

    /**
     * Each group adds one header row built from sj, then its words as child rows with a 1-based
     * indexChildren, and only the last child gets childrenLast set. A group of 3 words gives a
     * header and then children 1, 2 and 3, with only 3 marked last. An empty group gives a header
     * alone.
     */
    fun convertBeans(datas: ArrayList<NewWordListBean>): ArrayList<OriginalSection> {
        val resultList = ArrayList<OriginalSection>()
        for (bean in datas) {
            resultList.add(OriginalSection(true, bean.sj))
            var index = 0
            val size = bean.twordNewVos.size
            bean.twordNewVos.forEach {
                index++
                val sectionContent = OriginalSection(false, it)
                sectionContent.indexChildren = index
                sectionContent.childrenLast = index == size
                resultList.add(sectionContent)
            }
        }
        return resultList
    }

    /**
     * Counts child words only, without headers. Groups of 3 and 2 give 5, while convertBeans gives
     * 7 rows.
     */
    fun getDataSize(datas: ArrayList<NewWordListBean>): Int {
        var total = 0
        datas.forEach { total += it.twordNewVos.size }
        return total
    }

    fun delWordNew(ids: ArrayList<Int>) {
        launch({ mService.delWordNew(ids) }, mdelWordNew,false)
    }

    fun findWordDetails(wordId:Int,callBack: MyHttpCallBack<BWordBean>){
        launchByCallBack({ mService.findWordDetails(wordId) },true,callBack)
    }
}
