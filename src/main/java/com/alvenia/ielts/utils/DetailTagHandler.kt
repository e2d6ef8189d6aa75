/*
 * Makes every image in parsed HTML open in a full-screen viewer. After parsing, it covers each
 * ImageSpan with a ClickableSpan whose click loads that span's source into a dialog with Glide.
 */
package com.alvenia.ielts.utils

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import org.xml.sax.XMLReader

// 富文本解析完时给每张图片加点击：全屏查看大图，点一下关闭
class DetailTagHandler(private val context: Context) : Html.TagHandler {
    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        // Only the closing html tag triggers this pass, when every image in the body is already a
        // span; text without an html wrapper gets no clickable images.
        if (opening || !tag.equals("html", true)) return
        output.getSpans(0, output.length, ImageSpan::class.java).forEach { span ->
            output.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = showImage(span.source)
            }, output.getSpanStart(span), output.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun showImage(url: String?) {
        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val imageView = ImageView(context).apply { setOnClickListener { dialog.dismiss() } }
        Glide.with(context).load(url).into(imageView)
        dialog.setContentView(imageView)
        dialog.show()
    }
}
