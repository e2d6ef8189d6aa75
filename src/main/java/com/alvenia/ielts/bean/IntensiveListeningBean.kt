/*
 * Describes one listening material: its audio URLs, metadata and tywInfoList, the list of its
 * transcript items.
 */
package com.alvenia.ielts.bean

import java.util.ArrayList

/**
 * audioUrl, id, isCollect, tywInfoList and userId have no defaults, so every constructor call must
 * pass them.
 */
data class IntensiveListeningBean(
    val audioUrl: String,
    val btype: Int? = 0,
    val difficulty: Int? = 0,
    val id: Int,
    val name: String? = "",
    val originalJson: String? = "",
    val parentName: String? = "",
    val readingMaterial: Any? = null,
    val subAudioUrl: String?="",
    val traineesNumber: Int? = 0,
    val isCollect: Int,
    val tywInfoList: ArrayList<IntensiveListenBeanItem>,
    val userId: Int
)
