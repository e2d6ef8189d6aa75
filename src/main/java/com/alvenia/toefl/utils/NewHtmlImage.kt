/*
 * Supplies images to Html.fromHtml for a TextView. getDrawable returns an empty LevelListDrawable
 * at once and starts a Glide load. When the image arrives, it is added as level 1 and scaled to
 * 343dp wide with its aspect ratio kept. The text is then reassigned so its image span is measured
 * again.
 */
package com.alvenia.toefl.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.text.Html
import android.util.Base64
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.alvenia.ielts.utils.dp
import kotlinx.coroutines.MainScope

class NewHtmlImage(val textView: TextView) : Html.ImageGetter {
    val scope = MainScope()
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val map = HashMap<String, Drawable>()

    override fun getDrawable(source: String): Drawable? {
        // 定义LevelListDrawable，图片加载完成后再添加
        val drawable = LevelListDrawable()

        Glide.with(textView).load(source).into(object : CustomTarget<Drawable>() {
            override fun onLoadCleared(placeholder: Drawable?) {
            }

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                drawable.addLevel(1, 1, resource)
                val intrinsicWidth = resource.intrinsicWidth
                val intrinsicHeight = resource.intrinsicHeight
                drawable.setBounds(
                    Rect(
                        0, 0,
                        343.dp,
                        (343f.dp / intrinsicWidth * intrinsicHeight).toInt()
                    )
                )
                drawable.level = 1
                textView.invalidate()
                // Reassigning the same text makes the TextView lay out the span again with the new
                // bounds, while invalidate alone only redraws at the old size.
                textView.text = textView.text
            }

        })
        return drawable
    }

    // 解析 data URI 中逗号之后的Base64数据
    private fun base64ToBitmap(base64String: String): Bitmap {
        // index[1] is the text between the first and second commas, and input with no comma throws
        // IndexOutOfBoundsException here.
        val index = base64String.split(",")
        val data = Base64.decode(index[1], Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(data, 0, data.size)
    }
}
