/*
 * Vocabulary response with two nullable lists, where the getter caps asList at its first two
 * items.
 */
package com.alvenia.ielts.network.resp

import com.alvenia.ielts.bean.GetVocabularyBean

data class GetVocabularyResp(
    val svList: ArrayList<GetVocabularyBean>? = arrayListOf(),
    val asList: ArrayList<GetVocabularyBean>? = arrayListOf(),
) {
    //展开对话足
    private var subasList: ArrayList<GetVocabularyBean>? = arrayListOf()
    fun getSubasList(): ArrayList<GetVocabularyBean>? {
        // With three or more items a new two-item copy is returned; otherwise asList itself,
        // including null or empty.
        if (this.asList != null && this.asList.isNotEmpty() && this.asList.size > 2) {
            return ArrayList(this.asList.subList(0, 2))  // 获取前两项
        }
        return this.asList
    }

    fun setSubasList(subasList: ArrayList<GetVocabularyBean>?) {
        this.subasList = subasList
    }
}
