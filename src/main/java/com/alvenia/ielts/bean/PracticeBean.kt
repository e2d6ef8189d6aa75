/*
 * A practice result record; only num can change after construction.
 */
package com.alvenia.ielts.bean

data class PracticeBean(val accuracy: Double, val fraction: Double, var num: Int, val total: Int)
