/*
 * Carries the coreType, refText and tokenId strings plus a nested Result, all read-only.
 */
package com.alvenia.ielts.bean.chivobox

data class Request(
    val coreType: String,
    val refText: String,
    val result: Result,
    val tokenId: String
)
