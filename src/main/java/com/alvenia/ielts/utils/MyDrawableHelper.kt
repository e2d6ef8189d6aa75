/*
 * Draws a view into a new ARGB bitmap of its size.
 */
package com.alvenia.ielts.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

object MyDrawableHelper {
    // 把 View 当前的样子画成图片（未布局过的先按自身大小测量布局）
    fun createBitmapFromView(view: View): Bitmap {
        if (view.width == 0 || view.height == 0) {
            // An unmeasured view is measured with UNSPECIFIED, so it takes the size it wants.
            val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(spec, spec)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        // A zero side would make createBitmap throw, so each side is at least 1 pixel.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
