/*
 * Groups a question id, an audio string and a duration; no field has a default.
 */
package com.alvenia.ielts.network.req

data class UserAnswerSaveReq(
    var questionId: Int,
    var userAudio: String,
    var duration: Long
)
