/*
 * Pairs an enable flag with an images value kept as one string.
 */
package com.alvenia.ielts.bean

data class GetImageBean(
    val enable: Boolean,
    val images: String
)
