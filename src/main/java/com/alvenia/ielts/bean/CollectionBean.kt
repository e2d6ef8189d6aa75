package com.alvenia.ielts.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 收藏/错题本分类：名称、数量、题型（modelType）与练习 id
 */
@Parcelize
data class CollectionBean(
    val name: String,
    val count: Int,
    val type: Int,
    val practiceId: Int?
) : Parcelable
