package com.alvenia.ielts.network.resp.analysisQuestion

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 解析中一道题的选项：解析、内容、是否正确答案、音频起止时间
 */
@Parcelize
data class QuestionOptionX(
    val analysis: String = "",
    val content: String = "",
    val answerFlag: Boolean = false,
    var startTime: Long = 0,
    var endTime: Long = 0
) : Parcelable {
    /** 正确答案：随 answerFlag，Gson 不经构造函数建对象时也一样 */
    val isTrue: Boolean get() = answerFlag
}
