/*
 * Immutable record of a download string, a version name, and paired enforcement and recommend
 * version and copywriter strings, all required.
 */
package com.alvenia.ielts.bean

data class VerBean(
    val download: String,
    val enforcementCopywriter: String,
    val enforcementVersion: String,
    val recommendCopywriter: String,
    val recommendVersion: String,
    val versionName: String
)
