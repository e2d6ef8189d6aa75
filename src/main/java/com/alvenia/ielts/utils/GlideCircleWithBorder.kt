/*
 * Glide transformation that crops a bitmap to a circle and then strokes a ring along its edge. The
 * border width is converted from dp to pixels once, at construction. The key, built from that
 * pixel width and the colour, feeds the disk cache key, equals and hashCode, so two instances with
 * the same values count as one transformation.
 */
package com.alvenia.ielts.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

// Glide 圆形裁剪并描边；borderWidth 单位 dp
class GlideCircleWithBorder(context: Context, borderWidth: Int, private val borderColor: Int) : BitmapTransformation() {
    private val borderPx = context.resources.displayMetrics.density * borderWidth
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = borderColor
        strokeWidth = borderPx
    }
    private val key = "com.alvenia.ielts.utils.GlideCircleWithBorder$borderPx,$borderColor"

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val result = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)
        val r = result.width / 2f
        // A stroke is centred on its path, so the radius shrinks by half the width to keep the
        // ring inside the bitmap. For example, 2dp at density 3 is 6px, and the circle is drawn at
        // radius r - 3.
        Canvas(result).drawCircle(r, r, r - borderPx / 2, borderPaint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) = messageDigest.update(key.toByteArray(CHARSET))

    override fun equals(other: Any?) = other is GlideCircleWithBorder && other.key == key

    override fun hashCode() = key.hashCode()
}
