package com.alvenia.ielts.bean

/**
 * 国际区号
 */
data class CityPhoneBean(
    val internationalCode: String,
    val internationalName: String
)
