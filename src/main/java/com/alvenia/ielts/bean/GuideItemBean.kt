/*
 * Pairs a fixed name with an optional recommendation string, null by default.
 */
package com.alvenia.ielts.bean

data class GuideItemBean(
    val name: String,
    val isRecommended: String? = null
)
