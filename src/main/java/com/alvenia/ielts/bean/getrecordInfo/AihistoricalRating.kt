/*
 * Stores one AI rating record and exposes its result text with Markdown JSON code-fence markers
 * stripped.
 */
package com.alvenia.ielts.bean.getrecordInfo

import android.text.TextUtils

data class AihistoricalRating(
    var aiAudio: String,
    val aiResult: String,
    val createTime: String,
    val id: String,
    val questionId: String,
    val type: Int,
    val userId: String
){
    //去掉```json\n前缀和\n```后缀
    val aiResultStr: String get() {
        if(TextUtils.isEmpty(aiResult)){
            return ""
        }
        // Each marker is removed only if present, e.g. "```json\n{}\n```" yields "{}".
        val str1 = aiResult.removePrefix("```json\n")
        val str2 = str1.removeSuffix("\n```")
        // An empty remainder still maps to "".
        if(TextUtils.isEmpty(str2)){
            return ""
        }
        return str2
    }
}
