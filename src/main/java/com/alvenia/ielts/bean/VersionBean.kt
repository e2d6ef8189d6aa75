/*
 * Immutable pair of download and version name strings, both required because neither has a
 * default.
 */
package com.alvenia.ielts.bean

data class VersionBean(
    val download: String,
    val versionName: String
)
