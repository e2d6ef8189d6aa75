/*
 * Fire-and-forget runner for MyHttpManager requests on an IO-dispatched scope held by this object.
 * SupervisorJob lets one failing request leave the others running, and exceptions are only logged,
 * not passed to the caller.
 */
package com.alvenia.ielts.network

import com.alvenia.ielts.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object HttpRequest {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** 在 IO 线程执行请求，不等待结果 */
    fun executeAsync(request: MyHttpManager) {
        scope.launch {
            try {
                request.execute(RetrofitManager.getInstance().create())
            } catch (e: Exception) {
                Logger.e("HttpRequest", "executeAsync: $e")
            }
        }
    }
}
