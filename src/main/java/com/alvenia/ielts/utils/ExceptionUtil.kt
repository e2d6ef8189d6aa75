/*
 * Turns a failed request's exception into a short Chinese message for the user, after printing its
 * stack trace.
 */
package com.alvenia.ielts.utils

import com.google.gson.JsonParseException
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException

// 请求异常转成给用户看的提示
object ExceptionUtil {
    fun catchException(e: Throwable): String {
        e.printStackTrace()
        // HTTP errors show their status code, such as 500; any other error falls back to its own
        // message, or to a generic one when it has none.
        return when (e) {
            is SocketTimeoutException -> "网络连接超时，请稍后重试"
            is UnknownHostException, is ConnectException -> "网络连接失败，请检查网络"
            is HttpException -> "服务器异常(${e.code()})，请稍后重试"
            is JsonParseException, is JSONException, is ParseException -> "数据解析错误"
            else -> e.message ?: "未知错误"
        }
    }
}
