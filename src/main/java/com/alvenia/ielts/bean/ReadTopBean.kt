/*
 * Holds a test name and an optional score, and turns the score into a tip line: createTips picks
 * either an unscored prompt or a score sentence, and createColoredText splits that sentence into a
 * gray prefix and a dark remainder.
 */
package com.alvenia.ielts.bean

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan

data class ReadTopBean(
    val test: String,
    val a: String? = null // 得分
){
    fun createTips(): SpannableString {
        // A null, empty or exactly "0" score gives the plain prompt with no spans; any other
        // string, even "0.0", counts as a score.
        return if (TextUtils.isEmpty(a) || a == "0") {
            SpannableString("完成本Test测试后方可查看得分\u2712\uFE0F")
        } else {
            val text = "本Test已完成测试，得分" + a + "分\uD83D\uDC4D"
            // Eleven chars cover "本Test已完成测试，", so "得分", the score and the trailing symbol render
            // dark.
            val grayLength = 11
            return createColoredText(text, grayLength)
        }
    }

    /**
     * grayEnd must lie within 0..fullText.length, or setSpan throws.
     */
    fun createColoredText(fullText: String, grayEnd: Int): SpannableString {
        val spannableString = SpannableString(fullText)

        // 设置灰色部分（0到grayEnd之间）
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#909090")),
            0,
            grayEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 设置黑色部分（grayEnd到string结尾）
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#141623")),
            grayEnd,
            fullText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }
}
