/*
 * Measures and clears the internal and external cache folders together.
 */
package com.alvenia.ielts.utils

import android.content.Context
import com.blankj.utilcode.util.FileUtils

// 应用缓存（内部与外部 cache 目录）的大小与清理
object CacheUtil {
    /**
     * externalCacheDir can be null, so it is dropped from the list.
     */
    private fun dirs(context: Context) = listOfNotNull(context.cacheDir, context.externalCacheDir)

    fun getCacheSize(context: Context): String {
        val size = dirs(context).sumOf { FileUtils.getLength(it) }
        return when {
            size < 1024 -> "${size}B"
            // For example, 1536 bytes is shown as 1.50KB.
            size < 1024 * 1024 -> "%.2fKB".format(size / 1024.0)
            size < 1024 * 1024 * 1024 -> "%.2fMB".format(size / 1048576.0)
            else -> "%.2fGB".format(size / 1073741824.0)
        }
    }

    fun clearCache(context: Context) {
        dirs(context).forEach { FileUtils.deleteAllInDir(it) }
    }
}
