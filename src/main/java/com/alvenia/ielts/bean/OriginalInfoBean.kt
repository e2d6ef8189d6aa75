/*
 * Describes one practice item's material, audio and listening info, made Parcelable through
 * kotlinx.parcelize for Android bundles.
 */
package com.alvenia.ielts.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * subAudioUrl and officalId are mutable with defaults, so callers may set them after construction.
 */
@Parcelize
data class OriginalInfoBean(
    val id: Int,
    val originalJson: String?,
    val readingMaterial: String?,
    val audioUrl: String,
    val parentName: String,
    val name: String,
    val btype: String,
    var subAudioUrl: String? = null,
    val time: Long,
    val difficulty: String?, //难度（自测考试/强化训练情况下是推荐难度）
    val traineesNumber: Long?, //学员人数
    var officalId: Int = 0,
    val readAudio: String?,//朗读音频
    val  tywInfoList :IntensiveListenBean?//泛听信息
): Parcelable
