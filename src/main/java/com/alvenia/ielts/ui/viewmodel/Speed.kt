/*
 * Five fixed speed multipliers, from 0.5 (half) up to 2.0 (double).
 */
package com.alvenia.ielts.ui.viewmodel

enum class Speed(val speed: Float) {
    SPEED_1(0.50f),
    SPEED_2(0.8f),
    SPEED_3(1.0f),
    SPEED_4(1.5f),
    SPEED_5(2.0f),
}
