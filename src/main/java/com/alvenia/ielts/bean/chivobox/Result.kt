/*
 * Wraps one non-null Details value in an immutable data class with value equality.
 */
package com.alvenia.ielts.bean.chivobox

data class Result(
    val details: Details
)
