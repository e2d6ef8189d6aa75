/*
 * Holds two playback helpers: one cycles a player speed through a fixed sequence, the other
 * formats a millisecond duration as a clock string.
 */
package com.alvenia.ielts.utils

object ExoPlayUtils {
    fun getSpeed(curSpeed: Float): Float {
        // Speeds step 1.0 → 1.25 → 1.5 → 0.5 → 0.75 → 1.0. Matching uses exact float equality, and
        // any other value falls back to 1.0.
        return when (curSpeed) {
            1.0f -> {
                1.25f
            }
            1.25f -> {
                1.5f
            }
            1.5f -> {
                0.5f
            }
            0.5f -> {
                0.75f
            }
            else -> {
                1.0f
            }
        }
    }

    //时间转换显示
    fun longToStringTime(timeLong: Long): String {
        //1.比较方便处理时间格式
        var time = timeLong / 1000
        //1.1构建字符串缓冲区
        val sb = StringBuilder()
        //1.2小时数
        val hour = time / 3600

        // Hours appear only when nonzero, padded to two digits, so 3,725,000 ms gives 01:02:05
        // while 125,000 ms gives 02:05.
        if (hour in 1..9) {
            sb.append(0)
        }

        if (hour > 0) {
            sb.append(hour).append(":")
        }
        //1.3分钟
        val residue = time % 3600
        val minute = residue / 60

        if (minute < 10) {
            sb.append(0)
        }
        sb.append(minute).append(":")
        //1.4秒数
        val second = residue % 60
        if (second < 10) {
            sb.append(0)
        }
        sb.append(second)

        return sb.toString()
    }
}
