/*
 * Holds an AI scoring result: three required strings and a list defaulting to empty.
 */
package com.alvenia.ielts.bean

import java.util.ArrayList

data class AiScoringResp(
    val one: String,
    val two: String,
    val three: ArrayList<String> = arrayListOf(),
    val four: String,
)
