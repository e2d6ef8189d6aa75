/*
 * Builds local paths for question audio and formats counts, rates, durations and HTML text for
 * display.
 */
package com.alvenia.ielts.utils

import com.alvenia.ielts.bean.ChildrenBean
import com.blankj.utilcode.util.PathUtils
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

object MyStringUtil {
    /**
     * Script and style blocks are removed with their content; any other tag is removed by itself.
     */
    private val htmlTag = Regex("<script[^>]*?>[\\s\\S]*?</script>|<style[^>]*?>[\\s\\S]*?</style>|<[^>]+>", RegexOption.IGNORE_CASE)

    // 题目音频下载目录：files/question/类型/belong/test/
    fun buildQuestionSavePath(modelType: Int, bean: ChildrenBean): String =
        "${PathUtils.getInternalAppFilesPath()}/question/$modelType/${bean.belong}/${bean.test}/"

    // 下载后的题目音频（DownloadFileRequest 存为 part.mp3）
    fun getLocalMp3Path(modelType: Int, bean: ChildrenBean): String =
        buildQuestionSavePath(modelType, bean) + bean.part + ".mp3"

    // 已下载放本地文件，否则放网络地址
    fun getQuestionAudioPath(modelType: Int, bean: ChildrenBean): String {
        val local = getLocalMp3Path(modelType, bean)
        // When the file is missing it falls back to fileUrl, and a null fileUrl gives an empty
        // string.
        return if (File(local).exists()) local else bean.fileUrl ?: ""
    }

    // 1.2万人学习
    fun getLearningNumStr(num: Number, suffix: String): String = MyNumberUtils.amountConversion(num) + "人" + suffix

    /**
     * A null rate or text that is not a number shows as 0%.
     */
    fun getAccuracyRateStr(rate: String?): String = percentageConversion(rate?.toDoubleOrNull())

    // 0.85 -> 85%
    fun percentageConversion(rate: Double?): String = "${((rate ?: 0.0) * 100).roundToInt()}%"

    // 毫秒时长 -> 05:09 或 1:05:09
    fun parseDuration(ms: Long): String {
        // Negative times show as 00:00; 3909000 ms is 3909 s, shown as 1:05:09.
        val s = TimeUnit.MILLISECONDS.toSeconds(ms.coerceAtLeast(0))
        return if (s >= 3600) "%d:%02d:%02d".format(s / 3600, s / 60 % 60, s % 60) else "%02d:%02d".format(s / 60, s % 60)
    }

    /**
     * "<p>Hi&nbsp;there</p>" ends as "Hi there", and null gives an empty string.
     */
    fun delHTMLTag(html: String?): String = (html ?: "").replace(htmlTag, "").replace("&nbsp;", " ").trim()
}
