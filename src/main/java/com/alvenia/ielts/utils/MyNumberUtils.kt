/*
 * Formats counts for display, switching to units of ten thousand from 10000 up.
 */
package com.alvenia.ielts.utils

import java.math.BigDecimal
import java.math.RoundingMode

object MyNumberUtils {
    // 人数显示：一万起写作 1.2万
    fun amountConversion(num: Number): String {
        val value = num.toDouble()
        if (value < 10000) return value.toLong().toString()
        // 12345 gives 1.2万, and 200000 gives 20万, because toPlainString keeps 20 from showing as
        // 2E+1.
        return BigDecimal(value / 10000).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + "万"
    }
}
