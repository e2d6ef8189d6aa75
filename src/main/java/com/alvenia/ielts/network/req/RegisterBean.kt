/*
 * Holds three registration strings, each empty by default, for a request body.
 */
package com.alvenia.ielts.network.req

data class RegisterBean(
    var basics: String="",
    var identity: String="",
    var objective: String=""
)
