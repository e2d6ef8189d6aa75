/*
 * Loads the image named by an ImageSpan's source through Glide as a suspend function value,
 * blocking on the request. If the load throws ExecutionException, it returns the span's current
 * drawable instead.
 */
package com.alvenia.ielts.widget

import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.ExecutionException

// 同步加载图片对应的 Drawable
internal class AnalysisTextViewSetHtmlTextXStrBuilderDrawableClosure1x1x1(
    private val view: AnalysisTextView,
    private val imageSpan: ImageSpan
) : suspend (CoroutineScope) -> Drawable {

    override suspend fun invoke(scope: CoroutineScope): Drawable =
        try {
            Glide.with(view.context).load(imageSpan.source).submit().get()
        } catch (e: ExecutionException) {
            imageSpan.drawable
        }
}
