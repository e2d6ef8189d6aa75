/*
 * Supplies images for HTML shown in a TextView. getDrawable returns a Drawable at once, and on
 * each draw that Drawable paints whatever bitmap bitmapMap holds for its source. Base64 PNG data
 * is decoded before the method returns. Other sources are fetched on the IO dispatcher and stored,
 * and then a layout request on the main thread makes the TextView redraw with them.
 */
package com.alvenia.ielts.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Html
import android.util.Base64
import android.widget.TextView
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HtmlImage(val textView: TextView) : Html.ImageGetter {

    val scope : CoroutineScope = MainScope()
    /**
     * Keyed by the exact source string; until an entry exists, draw paints nothing for that
     * source.
     */
    val bitmapMap: HashMap<String, Bitmap> = HashMap()
    var bitmap : Bitmap? = null
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun getDrawable(source: String): Drawable {
        val drawable: Drawable = object : Drawable() {

            override fun draw(canvas: Canvas) {
                bitmapMap[source]?.apply {
                    val sourceWidth = this.width
                    val sourceHeight = this.height
                    // Width fills 9/10 of the app screen on tablets and is 343.dp elsewhere;
                    // height keeps the bitmap's aspect ratio, e.g. width 900 for an 1800x1200
                    // bitmap gives height 900 / 1800 * 1200 = 600.
                    val canvasWidth = if (DeviceUtils.isTablet()) ScreenUtils.getAppScreenWidth() * 9 / 10 else 343.dp

                    val srcRect = null as Rect?
                    val dstRect = Rect(0, 0, canvasWidth, ( canvasWidth / sourceWidth.toFloat() * sourceHeight ).toInt())
                    // A null source rect scales the whole bitmap into dstRect.
                    canvas.drawBitmap(this, srcRect, dstRect, paint)
                }
            }

            override fun setAlpha(alpha: Int) {}
            override fun setColorFilter(colorFilter: ColorFilter?) {}
            @Deprecated("Deprecated in Java", ReplaceWith("0"))
            override fun getOpacity(): Int {
                return 0
            }
        }
        if (source.contains("data:image/png;base64")) {
            // 内嵌的base64图片直接解码
            bitmap = base64ToBitmap(source)
            val sourceWidth = bitmap!!.width
            val sourceHeight = bitmap!!.height
            val canvasWidth = 343.dp
            drawable.setBounds(Rect(0, 0, canvasWidth, ( 343f.dp / sourceWidth * sourceHeight ).toInt()))
            bitmapMap[source] = bitmap!!
        } else {
            // 网络图片在IO线程加载，完成后在主线程刷新布局
            scope.launch(Dispatchers.IO) {
                // A failed open or decode ends the coroutine with nothing stored, leaving the
                // drawable blank.
                val loaded = (try { URL(source).openStream().use { BitmapFactory.decodeStream(it) } } catch (e: Exception) { null }) ?: return@launch
                bitmap = loaded
                bitmapMap[source] = loaded
                withContext(Dispatchers.Main){
                    textView.requestLayout()
                }
            }
            // Placeholder bounds, set before the fetch finishes.
            drawable.setBounds(Rect(0, 0, 343.dp, 200.dp))
        }
        return drawable
    }

    private fun base64ToBitmap(base64Data: String): Bitmap {
        // Takes the text after the first comma, so the source needs a comma before the encoded
        // data.
        val bytes = Base64.decode(base64Data.split(",")[1], Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }
}
