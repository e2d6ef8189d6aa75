/*
 * Groups three non-null String properties; instances are equal only when all three match.
 */
package com.alvenia.ielts.bean.chivobox

data class Time(
    val callback: String,
    val connect: String,
    val request: String
)
