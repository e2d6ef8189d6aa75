/*
 * Pause between MODE_2 sentence replays, in milliseconds, from none to five seconds.
 */
package com.alvenia.ielts.ui.viewmodel

enum class Interval(val ms: Long) {
    INTERVAL_1(0),
    INTERVAL_2(1000),
    INTERVAL_3(2000),
    INTERVAL_4(3000),
    INTERVAL_5(5000)

}
