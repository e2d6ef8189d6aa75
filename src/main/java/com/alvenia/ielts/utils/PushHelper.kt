/*
 * init writes one info log line naming the package; nothing else runs.
 */
package com.alvenia.ielts.utils

import android.content.Context

// 推送服务未接入：同意隐私协议后的初始化只记日志
object PushHelper {
    fun init(context: Context) {
        Logger.i("PushHelper", "push service not configured for ${context.packageName}")
    }
}
