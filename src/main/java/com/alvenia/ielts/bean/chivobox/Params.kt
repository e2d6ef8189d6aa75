/*
 * Bundles App, Audio and Request into one read-only value that ChiVoBean nests.
 */
package com.alvenia.ielts.bean.chivobox

data class Params(
    val app: App,
    val audio: Audio,
    val request: Request
)
