/*
 * Only checkeFlag is var; id, name and the Long valueContent are fixed.
 */
package com.alvenia.ielts.words.bean

data class TimingBean(
    val id: String,
    val name: String,
    val valueContent: Long,
    var checkeFlag: Int
)
