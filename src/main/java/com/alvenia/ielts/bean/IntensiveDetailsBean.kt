/*
 * Groups an entry's id, audio URL, collect flag, user, title and ShanListenBean list.
 */
package com.alvenia.ielts.bean

import java.util.ArrayList

data class IntensiveDetailsBean(
    val id: Int,
    val audioUrl: String,
    val isCollect: Int,
    val userId: String,
    val title: String,
    val tywInfoList: ArrayList<ShanListenBean>
)
