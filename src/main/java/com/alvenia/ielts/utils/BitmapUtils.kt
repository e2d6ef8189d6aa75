/*
 * Writes a bitmap as a PNG into the shared image collection and reports whether it was written.
 */
package com.alvenia.ielts.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore

object BitmapUtils {
    // 图片存入系统相册，recycle 为 true 时存完回收
    fun saveBitmap2Gallery(context: Context, bitmap: Bitmap, recycle: Boolean): Boolean {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_${System.currentTimeMillis()}.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        }
        val resolver = context.contentResolver
        // Returns false when no row can be created or its stream cannot be opened; the bitmap is
        // recycled only if the method gets past these checks.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        val saved = resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } ?: false
        if (recycle) bitmap.recycle()
        return saved
    }
}
