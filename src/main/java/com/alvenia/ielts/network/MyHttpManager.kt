package com.alvenia.ielts.network

/**
 * 一个可交给 HttpRequest 在后台执行的请求
 */
interface MyHttpManager {
    suspend fun execute(service: ApiService)
}
