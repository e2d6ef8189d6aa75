/*
 * Holds eight non-null String properties; data class equality compares all eight.
 */
package com.alvenia.ielts.bean.chivobox

data class Sdk(
    val arch: String,
    val os: String,
    val os_version: String,
    val product: String,
    val protocol: String,
    val source: String,
    val version: String,
    val version_wrap: String
)
