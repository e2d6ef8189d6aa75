/*
 * Pairs each score band, a closed range of doubles, with a color resource id.
 */
package com.alvenia.ielts.ui.viewmodel

import com.alvenia.ielts.R

enum class Score(val scoreRange: ClosedFloatingPointRange<Double>, val color: Int) {
    HIGH(80.0..100.0, R.color.green),
    MID(60.0..80.0, R.color.yellow),
    LOW(0.0..60.0, R.color.red);
}
