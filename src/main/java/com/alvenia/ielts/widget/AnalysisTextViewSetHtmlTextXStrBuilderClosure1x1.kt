/*
 * For each image span, loads a drawable on the IO dispatcher through a separate closure, then
 * resizes the span's drawable bounds to a fixed target width with the height scaled to keep the
 * loaded image's aspect ratio. Spans are handled one at a time, so each load finishes before the
 * next starts.
 */
package com.alvenia.ielts.widget

import android.graphics.Rect
import android.text.style.ImageSpan
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.alvenia.ielts.utils.getDp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AnalysisTextViewSetHtmlTextXStrBuilderClosure1x1(
    private val list: Array<ImageSpan>,
    private val view: AnalysisTextView
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (list).forEach { span ->
            // Load each image off the main thread, then scale its bounds to the display width
            val drawable = withContext(
                Dispatchers.IO,
                AnalysisTextViewSetHtmlTextXStrBuilderDrawableClosure1x1x1(view, span)
            )
            val drawableWidth = drawable.intrinsicWidth
            val drawableHeight = drawable.intrinsicHeight
            // The target width is 90% of the app screen width on tablets and 343 dp elsewhere. For
            // example, a 1000 px tablet screen gives 900.
            val maxDrawableWidth = if (DeviceUtils.isTablet()) {
                ScreenUtils.getAppScreenWidth() * 9 / 10
            } else {
                getDp(343)
            }
            // The height keeps the aspect ratio: a 300×200 image at target width 900 gets height
            // 900 / 300 × 200 = 600.
            span.drawable.setBounds(
                Rect(
                    0, 0,
                    maxDrawableWidth,
                    (maxDrawableWidth.toFloat() / drawableWidth * drawableHeight).toInt()
                )
            )
        }
    }
}
