/*
 * Immutable record bundling question, model essay and user audio fields; only remark and
 * userAvatar are nullable, both defaulting to empty when omitted.
 */
package com.alvenia.ielts.bean

data class SpokenDakaInfoBean(
    val avatar: String,
    val duration: Long,
    val id: Int,
    val modelEssay: String,
    val modelEssayAudio: String,
    val module: Any,
    val name: String,
    val question: String,
    val questionAudio: String,
    val questionAudioNull: String,
    val remark: String? = "",
    val scenarioDemonstration: String,
    val spokenId: Int,
    val statement: String,
    val userAudio: String,
    val userAvatar: String? = "",
)
