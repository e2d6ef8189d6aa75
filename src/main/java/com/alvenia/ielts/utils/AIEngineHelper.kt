/*
 * Copies an engine resource from assets into app storage on first use and returns its path. Later
 * calls return at once when the target already exists.
 */
package com.alvenia.ielts.utils

import android.content.Context
import java.io.File
import java.util.zip.ZipInputStream

// 评测引擎的资源：assets 中的文件第一次用时拷到 files 目录（unzip 时解压成同名目录），返回其路径
object AIEngineHelper {
    /**
     * Prefers the external app files folder and uses the internal files folder when there is no
     * external one.
     */
    fun getFilesDir(context: Context): File = context.getExternalFilesDir(null) ?: context.filesDir

    fun extractResourceOnce(context: Context, name: String, unzip: Boolean): String {
        // When unzipping, the extension is dropped from the folder name, so "model.zip" becomes a
        // directory named "model".
        val target = File(getFilesDir(context), if (unzip) name.substringBeforeLast('.') else name)
        if (target.exists()) return target.absolutePath
        // 先写到临时位置，完整后再改名，中途失败下次会重来
        val tmp = File(target.path + ".tmp").apply { deleteRecursively() }
        context.assets.open(name).use { input ->
            if (unzip) ZipInputStream(input).use { zip ->
                while (true) {
                    val entry = zip.nextEntry ?: break
                    val file = File(tmp, entry.name)
                    if (entry.isDirectory) file.mkdirs() else file.apply { parentFile?.mkdirs() }.outputStream().use { zip.copyTo(it) }
                }
            } else tmp.outputStream().use { input.copyTo(it) }
        }
        tmp.renameTo(target)
        return target.absolutePath
    }
}
