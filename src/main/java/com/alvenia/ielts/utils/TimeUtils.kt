/*
 * Holds view helpers for text and time: highlighting a word inside a TextView, whole-number
 * percentages (9 of 20 gives 45%), countdown fields, audio lengths, and timestamps or yyyy-MM-dd
 * dates shifted by whole days from now, where negative days go back. getMothEng expects a month
 * from 1 to 12 and throws for 0 or less. Dates are formatted in the default locale and time zone.
 */
package com.alvenia.ielts.utils

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alvenia.ielts.R
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

object TimeUtils {
    /**
     * 86,400,000 ms; day offsets built from it ignore daylight-saving changes.
     */
    private const val DAY = 24 * 60 * 60 * 1000L

    // 例句中的单词标成主题色并加粗
    fun setTextviewColorAndBold(textView: TextView, word: String?, text: String?) {
        // A null text shows as empty, and a null or empty word highlights nothing.
        val content = text ?: ""
        val span = SpannableString(content)
        if (!word.isNullOrEmpty()) {
            val color = ContextCompat.getColor(textView.context, R.color.c_00cccf)
            // Matching ignores case and marks every occurrence. Each search starts at the end of
            // the last match, so overlapping matches are not marked twice; for example "run" in
            // "Run, run" marks both words.
            var start = content.indexOf(word, ignoreCase = true)
            while (start >= 0) {
                val end = start + word.length
                span.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                span.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = content.indexOf(word, end, ignoreCase = true)
            }
        }
        textView.text = span
    }

    // 进度百分比，如 45%
    fun getRatio(part: Double, total: Double): String =
        if (total > 0) "${(part * 100 / total).roundToInt()}%" else "0%"

    // 倒计时：剩余毫秒拆成 天/时/分/秒 两位数
    fun liveDescCountTime(ms: Long, tvDay: TextView, tvHour: TextView, tvMinute: TextView, tvSecond: TextView) {
        // Days are not wrapped, so 100 days shows 100; for example 90,061,000 ms gives 01, 01, 01,
        // 01.
        tvDay.text = "%02d".format(TimeUnit.MILLISECONDS.toDays(ms))
        tvHour.text = "%02d".format(TimeUnit.MILLISECONDS.toHours(ms) % 24)
        tvMinute.text = "%02d".format(TimeUnit.MILLISECONDS.toMinutes(ms) % 60)
        tvSecond.text = "%02d".format(TimeUnit.MILLISECONDS.toSeconds(ms) % 60)
    }

    // 距今 days 天（负数为之前）的时间戳
    fun beforeAfterDateTimes(days: Int): Long = System.currentTimeMillis() + days * DAY

    // 音频时长 1'05"
    fun formatQuotesAudioTime(ms: Long): String {
        // Negative lengths are clamped to zero and show 0'00; for example 65,000 ms gives minutes
        // 1 and seconds 05.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(ms.coerceAtLeast(0))
        return "%d'%02d\"".format(seconds / 60, seconds % 60)
    }

    // 月份(1-12)的英文名，带一个空格接年份
    fun getMothEng(month: Int): String = DateFormatSymbols(Locale.ENGLISH).months[month - 1] + " "

    // days 天之后的日期
    fun getOldDate(days: Int): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(System.currentTimeMillis() + days * DAY))
}
