/*
 * Carries token, process id, device number and auth code; oaid gets its default text only when
 * CHANNEL metadata equals oppo, else empty.
 */
package com.alvenia.ielts.bean

import com.blankj.utilcode.util.MetaDataUtils

data class OnePassTokenBean(
    val token: String,
    val process_id: String,
    val equipmentNo: String,
    val authcode: String,
    val oaid: String = if ("oppo" == MetaDataUtils.getMetaDataInApp("CHANNEL")) "AApplication.app.mOaid" else "",
)
