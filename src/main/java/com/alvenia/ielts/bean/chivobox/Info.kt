/*
 * Holds clip and snr as Double, and tipId, trunc and volume as Int.
 */
package com.alvenia.ielts.bean.chivobox

data class Info(
    val clip: Double,
    val snr: Double,
    val tipId: Int,
    val trunc: Int,
    val volume: Int
)
