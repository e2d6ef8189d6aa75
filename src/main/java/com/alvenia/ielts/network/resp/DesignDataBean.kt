package com.alvenia.ielts.network.resp

import java.io.Serializable

/**
 * 资料专区的一份资料
 */
data class DesignDataBean(
    val id: Int,
    val name: String?,
    val title: String?,
    val content: String?,
    val imgOne: String?,
    val imgTwo: String?,
    val imgThree: String?
) : Serializable
