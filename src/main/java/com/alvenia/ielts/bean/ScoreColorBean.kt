/*
 * Bundles three integer sub-scores and an overall score with styled SpannableStringBuilder text.
 */
package com.alvenia.ielts.bean

import android.text.SpannableStringBuilder

data class ScoreColorBean(
    val fluencyScore: Int,
    val standardScore: Int,
    val accuracyScore: Int,
    val string: SpannableStringBuilder,
    val score: Int
)
