/*
 * Resizes each ImageSpan in turn. It loads the image through Glide on the IO dispatcher, or uses
 * the span's own drawable if loading fails. It then sets the span drawable's bounds to a fixed
 * width and keeps the image's aspect ratio. The width is 90% of the app screen width on tablets,
 * and getDp(343) otherwise.
 */
package com.alvenia.ielts.widget.completion

import android.content.Context
import android.graphics.Rect
import android.text.style.ImageSpan
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.alvenia.ielts.utils.getDp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.ExecutionException

/**
 * 调整图片大小
 */
internal class SpansManagerDoFillBlankHandleTagClosure1x1(
    private val list: Array<ImageSpan>,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        for (imageSpan in list) {
            val drawable = withContext(Dispatchers.IO) {
                // get() blocks until loading ends, which is why it runs on Dispatchers.IO.
                try { Glide.with(context).load(imageSpan.source).submit().get() } catch (e: ExecutionException) { imageSpan.drawable }
            }

            val w = drawable.intrinsicWidth
            val h = drawable.intrinsicHeight

            val maxImgW = if(DeviceUtils.isTablet()) ScreenUtils.getAppScreenWidth()*9/10 else getDp(343)

            // Height scales with width, e.g. an 800×400 image at width 686 gets height 343.
            val rect = Rect(0, 0, maxImgW, (maxImgW.toFloat() / w * h).toInt())

            // Only the size of the loaded drawable is used, and the bounds are set on the span's
            // own drawable.
            imageSpan.drawable.bounds = rect
        }
    }
}
