/*
 * Fetches grouped data by type into mSpokenMachineWarpBean and flattens those groups into one
 * section list, where each group's test value becomes a header followed by its own children.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvenia.ielts.base.BaseViewModel
import com.alvenia.ielts.bean.OriginalSection
import com.alvenia.ielts.bean.SpokenMachineWarpBean

class SpokenSeasonViewModel : BaseViewModel() {
    val mSpokenMachineWarpBean: MutableLiveData<ArrayList<SpokenMachineWarpBean>> by lazy {
        MutableLiveData<ArrayList<SpokenMachineWarpBean>>()
    }

    fun spokenMachineWarp(type: Int) {
        launch({ mService.spokenMachineWarp(type) }, mSpokenMachineWarpBean,true)
    }

    /**
     * Children are numbered from 1 within their group, and the last one is flagged; for two groups
     * of 2 and 1 items the result is header, child 1, child 2 (last), header, child 1 (last): five
     * entries.
     */
    fun convertModelBeans(datas: ArrayList<SpokenMachineWarpBean>): ArrayList<OriginalSection> {
        val beans = arrayListOf<OriginalSection>()
        for (i in datas.indices) {
            beans.add(OriginalSection(true, datas[i].test))
            val size = datas[i].list.size
            for (j in datas[i].list.indices) {
                val section = OriginalSection(false, datas[i].list[j])
                section.indexChildren = j + 1
                section.childrenLast = (j == size - 1)
                beans.add(section)
            }
        }
        return beans
    }
}
