/*
 * Groups the overall, pause and speed Int values; equality compares all three.
 */
package com.alvenia.ielts.bean.chivobox

data class Fluency(
    val overall: Int,
    val pause: Int,
    val speed: Int
)
