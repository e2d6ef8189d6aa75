package com.alvenia.ielts.network.resp

data class Density(
    var day: String,
    var duration: Long,
) {
    var today = 0

    // 0: no time recorded, 1: under 45 minutes, 2: 45 minutes or more
    val type: Int
        get() {
            return when {
                0L == duration -> 0
                // 45 * 60 * 1000 = 2,700,000, so duration is in milliseconds.
                duration < 45 * 60 * 1000 -> 1
                else -> 2
            }
        }
}
