/*
 * Holds three mutable string fields, each defaulting to the string "0".
 */
package com.alvenia.ielts.bean

data class GuideBean(
    var basics :String = "0",
    var identity :String = "0",
    var objective :String = "0",
)
